/*
 * Shows the user's express orders in a paged pull-to-refresh list, filtered by one of four status
 * tabs. Tab taps, pull gestures and the "com.express.detail" broadcast all end in postMsg, which
 * sends a request built from the current mType and pageIndex. msgListHttpListener applies the
 * reply: it replaces or appends rows, turns pull-up paging on or off, and swaps between the list
 * and the no-data view. Callers must set mType and pageIndex before calling postMsg, which derives
 * isPullUp from pageIndex. Tapping a row opens AllExpressDetailActivity with that row's status and
 * order id.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.AllExpressEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.AllExpressListAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AllExpressActivity extends TemplateActivity implements View.OnClickListener {

	/** 协议管理类 */
	private ProtocolManager protocolManager;
	private int mType = 0;// 0 待抢单 1 待完成 2 完成 3失败
	private PopReceiver mPopReceiver;

	/**
	 * Set only in postMsg, from pageIndex. onSuccess reads it to decide whether to clear the
	 * adapter first and whether to show the end-of-data toast; onFailure, whether to step the
	 * page back.
	 */
	private boolean isPullUp = false;
	/**
	 * Page to request next, starting at 1. Pull-down and tab changes reset it to 1, pull-up
	 * increments it, and onFailure steps it back after a failed page.
	 */
	private int pageIndex = 1;

	private AllExpressListAdapter msgListAdapter;
	private PullToRefreshListView pullList;
	/**
	 * Both pull directions only adjust pageIndex and then call postMsg; the reply handler finishes
	 * the refresh animation.
	 */
	private OnRefreshListener2<ListView> pullListener = new OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
			// Resetting to 1 makes postMsg set isPullUp false, so onSuccess replaces the rows
			// instead of appending.
			pageIndex = 1;
			postMsg();
		}

		@Override
		public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
			// With no rows there is no page to continue from, so the pull-up gesture is ended
			// without sending a request.
			if (msgListAdapter.getCount() == 0) {
				pullList.onRefreshComplete();
			} else {
				pageIndex++;
				postMsg();
			}

		}

	};

	private ActionListener<AllExpressEntry> msgListHttpListener = new ActionListener<AllExpressEntry>() {
		@Override
		public void onSuccess(final AllExpressEntry result) {
			// Both branches dismiss the loading dialog shown by postMsg and stop the pull
			// animation, whether the request came from a tab, a pull or the broadcast.
			dismissLoading();
			pullList.onRefreshComplete();
			if (!isPullUp) {
				msgListAdapter.clear();
			}
			msgListAdapter.setList(result == null ? null : result.list);
			// An empty page, or pageIndex equal to pageTotal, means nothing is left. Switching to
			// PULL_FROM_START turns off pull-up paging, and the toast appears only when the user
			// was paging. Any other page turns pull-up paging back on.
			if (result == null || result.list.size() == 0 || result.pageIndex.equals(result.pageTotal)) {
				if (isPullUp) {
					showToast("数据已全部加载");
				}
				pullList.setMode(Mode.PULL_FROM_START);
			} else {
				pullList.setMode(Mode.BOTH);
			}
			// The check runs on the adapter's total count, so a later page that returns no rows
			// keeps the list visible when earlier pages already filled it.
			if (msgListAdapter.getCount() <= 0) {
				rl_nodata.setVisibility(View.VISIBLE);
				tv_nodata.setText("暂无快递");
				pullList.setVisibility(View.GONE);
			} else {
				pullList.setVisibility(View.VISIBLE);
				rl_nodata.setVisibility(View.GONE);
			}
		}

		@Override
		public void onFailure(final int resultCode, final String error) {
			dismissLoading();
			pullList.onRefreshComplete();
			// A failed page-up request undoes the increment from onPullUpToRefresh. For example,
			// page 3 fails, pageIndex drops back to 2, and the next pull-up asks for page 3 again.
			if (isPullUp) pageIndex--;
			showToast(TextUtils.isEmpty(error) ? "加载快递失败" : error);
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allexpress);
		protocolManager = getManager(ProtocolManager.class);
		// The receiver is registered before the first request and is unregistered in onDestroy;
		// its action string matches the check in PopReceiver.onReceive.
		mPopReceiver = new PopReceiver();
		final IntentFilter filter = new IntentFilter();
		filter.addAction("com.express.detail");
		registerReceiver(mPopReceiver, filter);
		// A missing "type" extra defaults to 0, the first tab. refreshViewState must run after
		// initView so the tab views and lines are styled before the first fetch.
		mType = getIntent().getIntExtra("type", 0);
		initView();
		refreshViewState();
		postMsg();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mPopReceiver != null) {
			unregisterReceiver(mPopReceiver);
		}
	}

	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.allexpress_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		findViewById(R.id.tv_wait).setOnClickListener(this);
		findViewById(R.id.tv_running).setOnClickListener(this);
		findViewById(R.id.tv_ok).setOnClickListener(this);
		findViewById(R.id.tv_fail).setOnClickListener(this);

		msgListAdapter = new AllExpressListAdapter(this);
		pullList = (PullToRefreshListView) findViewById(R.id.pull_msg_list);
		pullList.setAdapter(msgListAdapter);
		pullList.getRefreshableView().setDividerHeight(0);
		pullList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		pullList.setOnRefreshListener(pullListener);
		// BOTH is only the starting mode; onSuccess switches between BOTH and PULL_FROM_START
		// after each reply.
		pullList.setMode(Mode.BOTH);
		pullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

				// Rows are read at position - 1, so the list's first row is treated as a
				// non-adapter row. The row's status must be a decimal integer string, because
				// Integer.parseInt throws on anything else.
				redirect(AllExpressDetailActivity.class, "type",
						Integer.parseInt(msgListAdapter.getItem(position - 1).status), "id",
						msgListAdapter.getItem(position - 1).orderId);

			}
		});
	}

	/**
	 * Each case highlights one tab's text in title_bg_color and shows its underline, while the
	 * other three get express_select and hidden lines. An mType outside 0–3 leaves the tab styling
	 * unchanged.
	 */
	private void refreshViewState() {
		switch (mType) {
		case 0:
			((TextView) findViewById(R.id.tv_wait)).setTextColor(getResources().getColor(R.color.title_bg_color));
			findViewById(R.id.line1).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_running)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line2).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_ok)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line3).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_fail)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line4).setVisibility(View.GONE);
			break;
		case 1:
			((TextView) findViewById(R.id.tv_wait)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line1).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_running)).setTextColor(getResources().getColor(R.color.title_bg_color));
			findViewById(R.id.line2).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_ok)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line3).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_fail)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line4).setVisibility(View.GONE);
			break;
		case 2:
			((TextView) findViewById(R.id.tv_wait)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line1).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_running)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line2).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_ok)).setTextColor(getResources().getColor(R.color.title_bg_color));
			findViewById(R.id.line3).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_fail)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line4).setVisibility(View.GONE);
			break;
		case 3:
			((TextView) findViewById(R.id.tv_wait)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line1).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_running)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line2).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_ok)).setTextColor(getResources().getColor(R.color.express_select));
			findViewById(R.id.line3).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_fail)).setTextColor(getResources().getColor(R.color.title_bg_color));
			findViewById(R.id.line4).setVisibility(View.VISIBLE);
			break;
		}
	}

	private void postMsg() {
		// Derived on every call, so isPullUp follows the page being requested: pageIndex 1 gives
		// false, and 2 or higher gives true.
		isPullUp = pageIndex > 1;
		final HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.setActionListener(msgListHttpListener);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1031");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		// The current tab index is sent as the status filter, so the reply always matches the tab
		// highlighted by refreshViewState.
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_STATUS, "" + mType);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PAGEINDEX, "" + pageIndex);

		protocolManager.submit(msgPostHttp);
		showLoading();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.tv_wait:
			mType = 0;
			refreshViewState();

			// Emptying and redrawing the list before the new request keeps the previous tab's rows
			// from showing while the first page of the new tab loads.
			msgListAdapter.clear();
			msgListAdapter.notifyDataSetChanged();
			pageIndex = 1;
			postMsg();
			break;
		case R.id.tv_running:
			mType = 1;
			refreshViewState();
			msgListAdapter.clear();
			msgListAdapter.notifyDataSetChanged();
			pageIndex = 1;
			postMsg();
			break;
		case R.id.tv_ok:
			mType = 2;
			refreshViewState();
			msgListAdapter.clear();
			msgListAdapter.notifyDataSetChanged();
			pageIndex = 1;
			postMsg();
			break;
		case R.id.tv_fail:
			mType = 3;
			refreshViewState();
			msgListAdapter.clear();
			msgListAdapter.notifyDataSetChanged();
			pageIndex = 1;
			postMsg();
			break;
		}

	}

	/**
	 * Handles the detail broadcast the same way as a tab tap: it switches to the tab named by the
	 * intent's "type" extra (default 0) and reloads from page 1.
	 */
	public class PopReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			if ("com.express.detail".equals(intent.getAction())) {
				mType = intent.getIntExtra("type", 0);
				refreshViewState();
				msgListAdapter.clear();
				msgListAdapter.notifyDataSetChanged();
				pageIndex = 1;
				postMsg();
			}

		}
	}
}
