/*
 * Shows the signed-in member's friends in a pull-to-refresh list, loaded from the server one page
 * at a time. postMsg sends a request for the current pageIndex: onResume and pull-down reset it to
 * 1, and pull-up moves it forward. msgListHttpListener clears the adapter for page 1, adds the
 * result, turns pull-up off at the last page, and switches between the list and an empty-state
 * panel. That panel's button opens a VIP purchase screen or a share screen, depending on the
 * stored member type. isPullUp and isLoad are shared between postMsg and the listener.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.FriendEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.FriendListAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FriendActivity extends TemplateActivity {
	private ProtocolManager protocolManager;
	private FriendListAdapter friendListAdapter;
	private PullToRefreshListView pullList;
	private boolean isPullUp = false; // 上拉 TRUE  下拉FALSE
	/**
	 * Page numbers start at 1, and the number is sent to the server as a decimal string.
	 */
	private int pageIndex = 1;
	/**
	 * Becomes true after the first reply of either kind. After that, postMsg no longer shows the
	 * loading dialog and onFailure no longer shows toasts.
	 */
	private boolean isLoad = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout. activity_friend);
		protocolManager = getManager(ProtocolManager.class);
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Requests page 1 again on every resume, not only when the screen first opens.
		pageIndex = 1;
		postMsg();
	}

	private void initViews() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.friend_title));
		BackItem backItem = new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleBar.addItem(backItem, TitleBar.SIDE_TYPE.LEFT);
		
		friendListAdapter = new FriendListAdapter(this);
		pullList =  (PullToRefreshListView) findViewById(R.id.pull_list);
		pullList.setAdapter(friendListAdapter);
		pullList.getRefreshableView().setDividerHeight(0); 
		pullList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		pullList.setOnRefreshListener(pullListener);
		// Both pull directions are on at first; the success listener narrows this to pull-down
		// only once the last page is reached.
		pullList.setMode(PullToRefreshBase.Mode.BOTH);
		
		findViewById(R.id.btn_nodata).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any stored type other than "2" goes to PayVipActivity with the isGetVip flag set
				// to true; "2" goes to ShareActivity.
				if (!SharedPreferencesUtils.getHYtype(FriendActivity.this).equals("2")) {
					//非VIP
					redirect(PayVipActivity.class,"isGetVip",true);
				} else {
					//VIP
					redirect(ShareActivity.class);
				}
			}
		});
	}
	private void postMsg(){ 
		// Derived from the page about to be requested: pageIndex 3 gives true, so the listener
		// keeps the rows already shown, while page 1 gives false.
		isPullUp = pageIndex > 1; 
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.setActionListener(msgListHttpListener);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1038");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PAGEINDEX, new StringBuilder().append(pageIndex).toString());
		
		protocolManager.submit(msgPostHttp);
		// Before the first reply a loading dialog covers the screen; later refreshes rely on the
		// list's own pull indicator.
		if(!isLoad){
			showLoading();
		}
	}
	private PullToRefreshBase.OnRefreshListener2<ListView> pullListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			pageIndex = 1; 
			postMsg();
		}
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// With no rows there is nothing to page past, so the pull indicator is closed without
			// sending a request.
			int count = friendListAdapter.getCount();
			if (count == 0) {
				pullList.onRefreshComplete();
			} else {
				// The page is advanced before the request, and onFailure steps it back if the
				// request fails.
				pageIndex++; 
				postMsg();
			}
		}
	};
	private ActionListener<FriendEntry> msgListHttpListener = new ActionListener<FriendEntry>() {
		@Override
		public void onSuccess(FriendEntry result) {
			dismissLoading();
			pullList.onRefreshComplete();
			if(!isPullUp){
				// Only a page-1 load clears the rows; for later pages the existing rows stay in
				// the adapter when setList is called.
				friendListAdapter.clear(); 
			}
			if (result != null) {
				friendListAdapter.setList(result.list);
			}
			// End of data means no result, an empty page, or pageIndex equal to pageTotal. equals
			// needs both fields to have the same type. Pull-up is then switched off; any other
			// page turns it back on.
			if (result == null || result.list.size() == 0 || result.pageIndex.equals(result.pageTotal)) {
				if(isPullUp){
					showToast("数据已全部加载");  
				}
				pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				pullList.setMode(PullToRefreshBase.Mode.BOTH);
			}
			isLoad = true;
			// An empty adapter hides the list and shows the no-data panel, text and button; any
			// rows reverse this.
			if(friendListAdapter.getCount() <= 0){
				findViewById( R.id.rl_nodata1).setVisibility(View.VISIBLE);
				findViewById( R.id.tv_nodata1).setVisibility(View.VISIBLE);
				pullList.setVisibility(View.GONE);
				findViewById( R.id.btn_nodata).setVisibility(View.VISIBLE);
			}else{
				pullList.setVisibility(View.VISIBLE);
				findViewById( R.id.rl_nodata1).setVisibility(View.GONE);
				findViewById( R.id.tv_nodata1).setVisibility(View.GONE);
				findViewById( R.id.btn_nodata).setVisibility(View.GONE);
			}
		}

		@Override
		public void onFailure(int resultCode, String msgString) {
			dismissLoading();
			pullList.onRefreshComplete();
			// Undoes the increment made on pull-up. For example, if page 3 fails, pageIndex goes
			// back to 2 and the next pull-up asks for page 3 again.
			if (isPullUp) pageIndex--;
			if(TextUtils.isEmpty(msgString)){
				msgString = "加载我的好友失败";
			}
			// Only a failure before any reply has arrived shows a toast; later failures just close
			// the pull indicator.
			if(!isLoad){
				showToast(msgString);
			}
			isLoad = true; 
		}
	};
}
