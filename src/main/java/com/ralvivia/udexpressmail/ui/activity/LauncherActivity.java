/*
 * Splash screen that shows its layout for three seconds, then opens StartActivity when
 * SharedPreferencesUtils.getIsNew reports true and MainActivity otherwise, and finishes itself.
 * The delay is posted on a Handler whose pending callbacks are removed in onDestroy. JPush is told
 * about each resume and pause.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.BaseActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

/**
 * 启动页面
 *
 */
public class LauncherActivity extends BaseActivity {
	
	public enum ActionType {
		New,//新功能介绍
		Main//主页面
	}
	
	/**
	 * 启动页展示的时间
	 */
	private static final long WAIT_FOR_SHOW_TIME = 3000;
	private Handler handler;
	private ActionType actionType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		
		// This default is always overwritten by the getIsNew branch below.
		actionType = ActionType.Main;
		handler = new Handler();
		//判断新功能引导页是否展示过
		if (SharedPreferencesUtils.getIsNew(this)) {
			actionType = ActionType.New;
		} else {//主页面
			actionType = ActionType.Main;
		}
		//加载下一页
		gotoNext();
	}
	
	/**
	 * 加载下一页
	 */
	private void gotoNext() {
		// The redirect runs once after WAIT_FOR_SHOW_TIME milliseconds, reading actionType as set
		// in onCreate.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (actionType == ActionType.New) {
					//跳转"新功能"页面
					redirect(StartActivity.class);
				} else if (actionType == ActionType.Main) {
					//跳转"主"页面
					redirect(MainActivity.class);
				}
				// Finishing after the redirect removes the splash screen from the back stack.
				finish();
			}
		}, WAIT_FOR_SHOW_TIME);
	}
	
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(getApplicationContext());
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		// Clears the pending delayed redirect, so closing the screen early, for example with back,
		// does not still open the next page.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
}
