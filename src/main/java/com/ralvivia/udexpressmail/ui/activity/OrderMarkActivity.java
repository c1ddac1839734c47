/*
 * Full-screen guide with the title bar hidden. Opening it adds one to the stored show count, and
 * tapping iv_mark_yhjok closes it.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

/**
 * 订单详情引导页：待抢单的订单详情前三次打开时显示（支付运费、取消订单、优惠券）
 */
public class OrderMarkActivity extends TemplateActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordermark);
		hideTilteBar();
		// 记录显示次数，AllExpressDetailActivity 只在次数小于3时打开本页
		SharedPreferencesUtils.saveOrderMark(this, SharedPreferencesUtils.getOrderMark(this) + 1);
		findViewById(R.id.iv_mark_yhjok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
