/*
 * Singleton holding a static stack of activities that added themselves. finishAllActivity finishes
 * every one that is not already finishing, then empties the stack, so a second call does nothing.
 * Activities leave the stack only through that clear, never one by one.
 */
package com.ralvivia.udexpressmail.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 * </p>
 */
public class AppManager {

	private static Stack<Activity> activityStack;
	private static AppManager instance;

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 添加Activity到堆栈
	 */
	public void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/**
	 * 结束所有Activity，已经结束的跳过
	 */
	public void finishAllActivity() {
		if (activityStack == null) {
			return;
		}
		for (Activity activity : activityStack) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activityStack.clear();
	}
}
