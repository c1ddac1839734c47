/*
 * Application object that exposes itself through a static getter and keeps the list of open
 * BaseActivity instances plus the one marked current. getApplication returns null until onCreate
 * has run, and the current activity stays whatever setCurrentActivity last stored, including null.
 */
package com.ralvivia.udexpressmail;

import android.app.Application;

import com.ralvivia.udexpressmail.ui.BaseActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口，保存已打开的Activity和当前显示的Activity
 * </p>
 */
public class BaseApplication extends Application {

	private static BaseApplication mApplication;

	/** 已打开的Activity*/
	private List<BaseActivity> mActivityList = new LinkedList<BaseActivity>();

	/** 当前显示的Activity*/
	private BaseActivity mCurrentActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		mApplication = this;
	}

	public static BaseApplication getApplication() {
		return mApplication;
	}

	public void addActivity(BaseActivity activity) {
		mActivityList.add(activity);
	}

	/**
	 * 不在列表中的Activity直接忽略
	 */
	public void removeActivity(BaseActivity activity) {
		mActivityList.remove(activity);
	}

	public void setCurrentActivity(BaseActivity activity) {
		mCurrentActivity = activity;
	}

	public BaseActivity getCurrentActivity() {
		return mCurrentActivity;
	}
}
