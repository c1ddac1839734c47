/*
 * Shows the app description, WeChat official account and customer service phone, all fetched from
 * the server when the page opens. onCreate takes the ProtocolManager, sets up the title bar and
 * the phone row, then calls onLoadData. onLoadData submits one request, and its callbacks fill the
 * three text views or show an error toast. The phone row reads whatever number the phone view
 * holds at the moment it is clicked.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.AboutEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;

/**
 * 关于
 */
public class AboutActivity extends TemplateActivity {

	// 通信管理
	private ProtocolManager protocolManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// The manager must be set before onLoadData runs, since the request is submitted through
		// it.
		protocolManager = getManager(ProtocolManager.class);
		initView();
		onLoadData();
	}

	/**
	 * 初始化页面
	 */
	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.about_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		((TextView) findViewById(R.id.tv_verson)).setText(AppUtils.getVersion(this));
		findViewById(R.id.rl_phone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The number is read from the view on each click, so before the request succeeds
				// it is whatever the layout put there.
				AppUtils.contactService(AboutActivity.this, "", ((TextView) findViewById(R.id.phone)).getText()
						.toString());
			}
		});
	}
	
	/**
	 * 获取微信公众号以及联系电话
	 */
	private void onLoadData() {
		// The loading indicator is shown before submit, and both callbacks dismiss it.
		showLoading();
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		// The request is identified only by business type "1011" and carries no other parameters.
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1011");
		msgPostHttp.setActionListener(new ActionListener<AboutEntry>() {

			@Override
			public void onSuccess(AboutEntry aboutEntry) {
				dismissLoading();
				((TextView) findViewById(R.id.tv_tips)).setText(aboutEntry.appDescribe);
				((TextView) findViewById(R.id.wx_gzh)).setText("微信公众号:" + aboutEntry.wxCount);
				((TextView) findViewById(R.id.phone)).setText(aboutEntry.serviceTel);
				showToast("获取U递信息成功");
			}

			@Override
			public void onFailure(int errCode, String errStr) {
				dismissLoading();
				String err = "";
				// An empty or null server message falls back to the fixed failure text.
				if (TextUtils.isEmpty(errStr)) {
					err = "获取U递信息失败" ;
				} else {
					err = errStr;
				}
				showToast(err);

			}
		});
		protocolManager.submit(msgPostHttp);
	}


}
