/*
 * Shows the one-time coupon hint without a title bar. The seen flag is saved at creation, so it is
 * set even if the user leaves without tapping. Tapping the ok image broadcasts com.express.showpop
 * and closes the hint.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

/**
 * 优惠券引导页：只显示一次，指向订单详情右上角的二维码按钮
 */
public class YHJMarkActivity extends TemplateActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yhjmark);
		hideTilteBar();
		SharedPreferencesUtils.saveIsYHJMark(this, true);
		findViewById(R.id.iv_mark_yhjok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 订单详情收到后弹出优惠券
				sendBroadcast(new Intent("com.express.showpop"));
				finish();
			}
		});
	}
}
