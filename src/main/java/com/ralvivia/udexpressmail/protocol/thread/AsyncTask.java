/*
 * Minimal task base: execute hands doInBackground with the given params to a fixed pool of five
 * daemon threads named AsyncTask, shared by every subclass, and returns this at once. A sixth
 * running task waits for a free thread, and the daemon threads do not keep the process from
 * exiting.
 */
package com.ralvivia.udexpressmail.protocol.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 在共享线程池中执行的后台任务
 * </p>
 * Tasks queue up in one pool shared by the whole app and never run on the calling thread.
 */
public abstract class AsyncTask<Params, Progress, Result> {

	private static final int POOL_SIZE = 5;

	private static final ExecutorService sExecutor = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "AsyncTask");
			thread.setDaemon(true);
			return thread;
		}
	});

	/** 任务的标记*/
	private Object mTag;

	public AsyncTask(Object tag) {
		this.mTag = tag;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onCancelled() {
	}

	public AsyncTask<Params, Progress, Result> execute(final Params... params) {
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				doInBackground(params);
			}
		});
		return this;
	}
}
