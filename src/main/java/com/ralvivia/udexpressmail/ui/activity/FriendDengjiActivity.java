/*
 * Shows up to four member rows for the partner whose id arrives in the intent extra "id". onCreate
 * hides every row through refreshView while the list is still empty, then onLoadData submits a
 * GET_DATA request carrying business type "1043", the logged-in user's ID and that partner id. A
 * successful response is appended to dengjiEntry and refreshView redraws the rows from the list
 * size. A failure leaves the rows hidden and shows a toast. Both callbacks dismiss the loading
 * indicator that onLoadData shows after submitting.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.DengjiEntry;
import com.ralvivia.udexpressmail.manager.CacheManager;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.view.CircleImageView;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 好友等级
 *
 */
public class FriendDengjiActivity extends TemplateActivity {

	/**
	 * Used by onLoadData to submit the request; cacheManager below loads the avatar images in
	 * refreshView.
	 */
	private ProtocolManager protocolManager;
	private CacheManager cacheManager;

	/**
	 * Filled from the intent extra and sent as the partner ID parameter; getStringExtra returns
	 * null when the extra is absent, which replaces this empty default.
	 */
	private String id = "";
	/**
	 * Only onSuccess adds to this list, and refreshView chooses which rows to show from its size.
	 */
	private ArrayList<DengjiEntry> dengjiEntry = new ArrayList<DengjiEntry>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frienddengji);
		protocolManager = getManager(ProtocolManager.class);
		cacheManager = getManager(CacheManager.class);
		id = getIntent().getStringExtra("id");
		// 初始化视图
		initView();
		// Runs before any data has arrived, so the list is empty and case 0 hides all rows and
		// separators while loading.
		refreshView();
		// 加载数据
		onLoadData();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		// With the title bar hidden, the layout's iv_cannel view is the on-screen way to close
		// this page.
		hideTilteBar();
		findViewById(R.id.iv_cannel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * Shows one row per entry, for up to four entries, and shows separator rl_lineN only when row
	 * N+1 is also shown. For example, a count of 2 shows rl1, rl_line1 and rl2 and hides rl_line2,
	 * rl3, rl_line3 and rl4. Each visible row gets its avatar, memberName and regeidtDate from the
	 * entry at the same index.
	 */
	private void refreshView() {
		int count = dengjiEntry.size();
		switch (count) {
		case 0:
			findViewById(R.id.rl1).setVisibility(View.GONE);
			findViewById(R.id.rl_line1).setVisibility(View.GONE);
			findViewById(R.id.rl2).setVisibility(View.GONE);
			findViewById(R.id.rl_line2).setVisibility(View.GONE);
			findViewById(R.id.rl3).setVisibility(View.GONE);
			findViewById(R.id.rl_line3).setVisibility(View.GONE);
			findViewById(R.id.rl4).setVisibility(View.GONE);
			break;
		case 1:
			findViewById(R.id.rl1).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_line1).setVisibility(View.GONE);
			findViewById(R.id.rl2).setVisibility(View.GONE);
			findViewById(R.id.rl_line2).setVisibility(View.GONE);
			findViewById(R.id.rl3).setVisibility(View.GONE);
			findViewById(R.id.rl_line3).setVisibility(View.GONE);
			findViewById(R.id.rl4).setVisibility(View.GONE);
			
			// TextUtils.isEmpty is true for both null and "", so either case shows the default
			// avatar drawable instead of calling loadImage.
			if (TextUtils.isEmpty(dengjiEntry.get(0).memberUrl)) {
				((CircleImageView) findViewById(R.id.head1)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(0).memberUrl, (CircleImageView) findViewById(R.id.head1));
			}
			((TextView) findViewById(R.id.tv_name1)).setText(dengjiEntry.get(0).memberName);
			((TextView) findViewById(R.id.tv_time1)).setText(dengjiEntry.get(0).regeidtDate);
			
			break;
		// The same per-row filling repeats in each case, one block per visible row, with head,
		// name and time view ids matching the index plus one.
		case 2:
			findViewById(R.id.rl1).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_line1).setVisibility(View.VISIBLE);
			findViewById(R.id.rl2).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_line2).setVisibility(View.GONE);
			findViewById(R.id.rl3).setVisibility(View.GONE);
			findViewById(R.id.rl_line3).setVisibility(View.GONE);
			findViewById(R.id.rl4).setVisibility(View.GONE);
			
			if (TextUtils.isEmpty(dengjiEntry.get(0).memberUrl)) {
				((CircleImageView) findViewById(R.id.head1)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(0).memberUrl, (CircleImageView) findViewById(R.id.head1));
			}
			((TextView) findViewById(R.id.tv_name1)).setText(dengjiEntry.get(0).memberName);
			((TextView) findViewById(R.id.tv_time1)).setText(dengjiEntry.get(0).regeidtDate);
			
			if (TextUtils.isEmpty(dengjiEntry.get(1).memberUrl)) {
				((CircleImageView) findViewById(R.id.head2)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(1).memberUrl, (CircleImageView) findViewById(R.id.head2));
			}
			((TextView) findViewById(R.id.tv_name2)).setText(dengjiEntry.get(1).memberName);
			((TextView) findViewById(R.id.tv_time2)).setText(dengjiEntry.get(1).regeidtDate);
			
			break;
		case 3:
			findViewById(R.id.rl1).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_line1).setVisibility(View.VISIBLE);
			findViewById(R.id.rl2).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_line2).setVisibility(View.VISIBLE);
			findViewById(R.id.rl3).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_line3).setVisibility(View.GONE);
			findViewById(R.id.rl4).setVisibility(View.GONE);
			
			if (TextUtils.isEmpty(dengjiEntry.get(0).memberUrl)) {
				((CircleImageView) findViewById(R.id.head1)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(0).memberUrl, (CircleImageView) findViewById(R.id.head1));
			}
			((TextView) findViewById(R.id.tv_name1)).setText(dengjiEntry.get(0).memberName);
			((TextView) findViewById(R.id.tv_time1)).setText(dengjiEntry.get(0).regeidtDate);
			
			if (TextUtils.isEmpty(dengjiEntry.get(1).memberUrl)) {
				((CircleImageView) findViewById(R.id.head2)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(1).memberUrl, (CircleImageView) findViewById(R.id.head2));
			}
			((TextView) findViewById(R.id.tv_name2)).setText(dengjiEntry.get(1).memberName);
			((TextView) findViewById(R.id.tv_time2)).setText(dengjiEntry.get(1).regeidtDate);
			
			if (TextUtils.isEmpty(dengjiEntry.get(2).memberUrl)) {
				((CircleImageView) findViewById(R.id.head3)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(2).memberUrl, (CircleImageView) findViewById(R.id.head3));
			}
			((TextView) findViewById(R.id.tv_name3)).setText(dengjiEntry.get(2).memberName);
			((TextView) findViewById(R.id.tv_time3)).setText(dengjiEntry.get(2).regeidtDate);
			break;
		case 4:
			findViewById(R.id.rl1).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_line1).setVisibility(View.VISIBLE);
			findViewById(R.id.rl2).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_line2).setVisibility(View.VISIBLE);
			findViewById(R.id.rl3).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_line3).setVisibility(View.VISIBLE);
			findViewById(R.id.rl4).setVisibility(View.VISIBLE);
			
			if (TextUtils.isEmpty(dengjiEntry.get(0).memberUrl)) {
				((CircleImageView) findViewById(R.id.head1)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(0).memberUrl, (CircleImageView) findViewById(R.id.head1));
			}
			((TextView) findViewById(R.id.tv_name1)).setText(dengjiEntry.get(0).memberName);
			((TextView) findViewById(R.id.tv_time1)).setText(dengjiEntry.get(0).regeidtDate);
			
			if (TextUtils.isEmpty(dengjiEntry.get(1).memberUrl)) {
				((CircleImageView) findViewById(R.id.head2)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(1).memberUrl, (CircleImageView) findViewById(R.id.head2));
			}
			((TextView) findViewById(R.id.tv_name2)).setText(dengjiEntry.get(1).memberName);
			((TextView) findViewById(R.id.tv_time2)).setText(dengjiEntry.get(1).regeidtDate);
			
			if (TextUtils.isEmpty(dengjiEntry.get(2).memberUrl)) {
				((CircleImageView) findViewById(R.id.head3)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(2).memberUrl, (CircleImageView) findViewById(R.id.head3));
			}
			((TextView) findViewById(R.id.tv_name3)).setText(dengjiEntry.get(2).memberName);
			((TextView) findViewById(R.id.tv_time3)).setText(dengjiEntry.get(2).regeidtDate);
			
			if (TextUtils.isEmpty(dengjiEntry.get(3).memberUrl)) {
				((CircleImageView) findViewById(R.id.head4)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
			} else {
				cacheManager.loadImage(dengjiEntry.get(3).memberUrl, (CircleImageView) findViewById(R.id.head4));
			}
			((TextView) findViewById(R.id.tv_name4)).setText(dengjiEntry.get(3).memberName);
			((TextView) findViewById(R.id.tv_time4)).setText(dengjiEntry.get(3).regeidtDate);
			
			break;

		// A count above four reaches this branch, which changes no view, so the rows keep the
		// visibility set by the previous call.
		default:
			break;
		}
	}

	/**
	 * 加载数据
	 */
	private void onLoadData() {
		// HTTP消息
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		// The listener's type argument fixes the response as a list of DengjiEntry, which is
		// handed straight to onSuccess.
		msgPostHttp.setActionListener(new ActionListener<ArrayList<DengjiEntry>>() {
			// 加载成功
			@Override
			public void onSuccess(ArrayList<DengjiEntry> entries) {
				dismissLoading();
				// Appends rather than replaces, so the rows shown reflect every entry received
				// since the activity was created.
				dengjiEntry.addAll(entries);
				refreshView();
			}

			// 加载失败
			@Override
			public void onFailure(int resultCode, String error) {
				dismissLoading();
				// A null or empty error message falls back to the fixed "加载失败" text, so the toast
				// is never blank.
				error = TextUtils.isEmpty(error) ? "加载失败" : error;
				showToast(error);
			}
		});

		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1043");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		// The partner id taken from the intent in onCreate; a missing extra sends null here.
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PARTNERID, id);
		protocolManager.submit(msgPostHttp);
		// Shown after submitting; both onSuccess and onFailure call dismissLoading to remove it.
		showLoading();
	}
}
