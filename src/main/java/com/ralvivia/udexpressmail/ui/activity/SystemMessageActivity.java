/*
 * Shows the signed-in member's system messages as a paged pull-to-refresh list, and opens a
 * message's web page while reporting it as read. onResume and a pull-down ask for page 1, and a
 * pull-up asks for the next page; postMsg sends every request with the current pageIndex. The
 * shared msgListHttpListener replaces or adds rows depending on isPullUp. It also turns pull-up
 * off once the last page arrives and swaps between the list and the no-data view.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.SystemMessageEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.SystemMsgListAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** 系统消息 **/
public class SystemMessageActivity extends TemplateActivity {

	private ProtocolManager protocolManager;
	private SystemMsgListAdapter systemMsgListAdapter;
	private PullToRefreshListView pullList;

	/**
	 * Derived by postMsg from pageIndex and read later by the response listener to choose between
	 * replacing and adding rows.
	 */
	private boolean isPullUp = false;
	/**
	 * Page to request next, starting at 1; raised on pull-up and lowered again if that request
	 * fails.
	 */
	private int pageIndex = 1;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_systemmessage);
		protocolManager = getManager(ProtocolManager.class);
		initViews();
		// The first load comes from onResume with postMsg(false), so this spinner is what covers
		// it.
		showLoading();
	}
	
	 

	@Override
	protected void onResume() {
		super.onResume();
		// Every return reloads the list from page 1.
		pageIndex = 1;
		postMsg(false);
	}

	private void initViews() {

		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources()
				.getString(R.string.systemmessage_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);

		systemMsgListAdapter = new SystemMsgListAdapter(this);

		pullList = (PullToRefreshListView) findViewById(R.id.pull_msg_list);
		pullList.setAdapter(systemMsgListAdapter);
		pullList.getRefreshableView().setDividerHeight(0);
		pullList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		pullList.setOnRefreshListener(pullListener);
		// BOTH allows pull-down reloads and pull-up paging; the listener narrows it to
		// PULL_FROM_START once no later page exists.
		pullList.setMode(PullToRefreshBase.Mode.BOTH);
		pullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are one ahead of adapter indexes here, so position 1 opens
				// adapter item 0.
				redirect(WebViewActivity.class,"url", systemMsgListAdapter.getItem(position - 1).webUrl,"title",systemMsgListAdapter.getItem(position - 1).title);
				// Reports the message as read alongside opening its page, and the result is
				// ignored.
				doReadMessage(systemMsgListAdapter.getItem(position - 1).msgId);
			}
		});
	}

	private PullToRefreshBase.OnRefreshListener2<ListView> pullListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			pageIndex = 1;
			postMsg(true);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			int size = systemMsgListAdapter.getCount();
			// With no rows there is nothing to page past, so the refresh indicator is closed and
			// no request is sent.
			if (size == 0) {
				pullList.onRefreshComplete();
				return;
			} else {
				pageIndex++;
				postMsg(true);
			}
		}
	};

	// 获取系统消息
	private void postMsg(boolean isShowLoding) {

		// For example, pageIndex 3 sets isPullUp to true and pageIndex 1 sets it to false, which
		// the listener checks when the reply arrives.
		if (pageIndex > 1) {
			isPullUp = true;
		} else {
			isPullUp = false;
		}
		HttpAction msgPostHttp = new HttpAction(
				HttpMethodType.GET_DATA);
		msgPostHttp.setActionListener(msgListHttpListener);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,
				"1020");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,
				SharedPreferencesUtils.getUserID(getApplicationContext()));
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PAGEINDEX, pageIndex + "");
		protocolManager.submit(msgPostHttp);
		// Pull gestures pass true to show the spinner, while onResume passes false.
		if (isShowLoding == true) {
			showLoading();
		}
	}

	/**
	 * 系统消息列表
	 */
	private ActionListener<SystemMessageEntry> msgListHttpListener = new ActionListener<SystemMessageEntry>() {

		@Override
		public void onSuccess(SystemMessageEntry result) {
			dismissLoading();
			// Ends the pull animation whether or not a pull started this request.
			pullList.onRefreshComplete();

			if (!isPullUp) {// 不是上拉加载
				// Only a first-page load drops the existing rows; its new list may have later pages again.
				systemMsgListAdapter.clear();
				pullList.setMode(PullToRefreshBase.Mode.BOTH);
			}
			if (result != null) {
				systemMsgListAdapter.setList( result.list);
			}
			// The end of the list is reached when there is no result, an empty page, or pageIndex
			// equals pageTotal, for example both 3; the toast only appears when paging, not on a
			// reload.
			if (result == null || result.list.size() == 0
					|| result.pageIndex.equals(result.pageTotal)) {
				if (isPullUp) {
					showToast("数据已全部加载");
				}
				pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			// Checks the adapter count after the update, so an empty first page shows the no-data
			// text and hides the list.
			if (systemMsgListAdapter.getCount() > 0) {
				pullList.setVisibility(View.VISIBLE);
				rl_nodata.setVisibility(View.GONE);
			} else {
				rl_nodata.setVisibility(View.VISIBLE);
				tv_nodata.setText("暂无消息");
				pullList.setVisibility(View.GONE);
			}
		}

		@Override
		public void onFailure(int resultCode, String error) {
			dismissLoading();
			pullList.onRefreshComplete();
			// A failed later page is asked for again by the next pull-up.
			if (isPullUp) {
				pageIndex--;
			}
			// Falls back to a fixed message when the server gives no error text.
			if (TextUtils.isEmpty(error)) {
				error = "加载系统消息失败";
			}
			showToast(error);
		}
	};
	
	
	// 已经读取消息
	private void doReadMessage(String id) {
		// Sends the read report with the message id, a message type of 2 and the member id.
		HttpAction msgPostHttp = new HttpAction(
				HttpMethodType.GET_DATA);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,
				"1021");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MSGTYPE,
				2+"");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MSGID,
				id);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,
				SharedPreferencesUtils.getUserID(getApplicationContext()));
		// Both callbacks are empty, so a failed read report changes nothing on screen.
		msgPostHttp.setActionListener(new ActionListener<Object>() {

			@Override
			public void onSuccess(Object result) {
			}

			@Override
			public void onFailure(int resultCode, String error) {
			}
		});
		protocolManager.submit(msgPostHttp);
	}
	
}
