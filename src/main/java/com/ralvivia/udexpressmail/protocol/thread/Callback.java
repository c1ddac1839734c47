package com.ralvivia.udexpressmail.protocol.thread;

/**
 * 后台任务的结果回调
 * </p>
 */
public interface Callback<T> {

	/**
	 * 任务的标记，传给AsyncTask
	 */
	Object getTag();

	/**
	 * @param obj 结果、异常或出错信息
	 * @param isSuccess 是否成功
	 */
	void notify(Object obj, boolean isSuccess);
}
