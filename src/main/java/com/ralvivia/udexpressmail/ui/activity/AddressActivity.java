/*
 * Shows the current member's addresses in a paged pull-to-refresh list with two tabs: mType 1 is
 * "my" addresses and mType 2 is "other" addresses. postMsg builds each list request from the
 * shared fields pageIndex, mType, searchType and search. addressListHttpListener handles each
 * reply by updating the adapter, the pull modes, the empty view and, through refreshData, the
 * tab's search and add controls. onResume, a tab switch, pull-down, a search and a successful
 * delete all reset pageIndex to 1 before calling postMsg, while pull-up increments it and a failed
 * pull-up rolls it back. Tapping a row opens AddAddressActivity with that row's fields when intype
 * is 1; otherwise it broadcasts the fields and finishes.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.OtherAddressEntry;
import com.ralvivia.udexpressmail.entry.OtherAddressListEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.OtherAddressAdapter;
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 地址列表界面
 * 
 */
public class AddressActivity extends TemplateActivity implements View.OnClickListener {

	/**
	 * Holds the loaded rows; the click handlers read rows back from it by list position.
	 */
	private OtherAddressAdapter otherAddressAdapter;

	private PullToRefreshListView pullList;

	private ProtocolManager protocolManager;

	/**
	 * Sent as the role-type parameter, and also picks which tab is highlighted, which search
	 * parameters are sent and what a row tap does.
	 */
	private int mType = 1; // 角色类型

	/**
	 * Set by postMsg from pageIndex before each request, and read by the list listener to decide
	 * whether to clear the adapter, whether to toast at the end of the data, and whether to roll
	 * back on failure.
	 */
	private boolean isPullUp = false; // 是否是上拉加载更多
	
	/**
	 * A value of 1 makes row taps open the editor, and any other value makes them return the
	 * address by broadcast. A value of 2 also locks the current tab in onClick.
	 */
	private int intype = 1; // 从什么样的入口来获得发件地址

	private int pageIndex = 1; // 第几页

	private String searchType = "0"; // 搜索状态

	private String search = ""; // 搜索关键字
	
	/**
	 * Starts true and becomes false after the first failed list load; from then on postMsg shows
	 * no loading indicator and failures show no toast.
	 */
	private boolean isShow = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		protocolManager = getManager(ProtocolManager.class);
		hideTilteBar();
		initView();
		// Both extras fall back to 1 when the intent does not carry them.
		if (getIntent() != null) {
			mType = getIntent().getIntExtra("type", 1);
			intype = getIntent().getIntExtra("intype", 1);
		}
		
		// Only styles the tabs; unlike refreshTitleView it sends no request, because onResume
		// loads the first page right after onCreate.
		if (mType == 1) {
			findViewById(R.id.tv_my_address).setBackgroundResource(R.drawable.address_left_click);
			((TextView) findViewById(R.id.tv_my_address)).setTextColor((getResources().getColor(R.color.title_bg_color)));
			findViewById(R.id.tv_other_address).setBackgroundResource(R.drawable.address_right_normal);
			((TextView) findViewById(R.id.tv_other_address)).setTextColor((getResources().getColor(R.color.white)));
		} else {
			findViewById(R.id.tv_my_address).setBackgroundResource(R.drawable.address_left_normal);
			((TextView) findViewById(R.id.tv_my_address)).setTextColor((getResources().getColor(R.color.white)));
			findViewById(R.id.tv_other_address).setBackgroundResource(R.drawable.address_right_click);
			((TextView) findViewById(R.id.tv_other_address)).setTextColor((getResources().getColor(R.color.title_bg_color)));
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs when coming back from AddAddressActivity, so reloading page 1 here
		// makes added or edited addresses show up.
		pageIndex = 1;
		postMsg();
	}

	/**
	 * 初始化试图
	 */
	private void initView() {
		// The search bar, add button and list stay hidden until a reply arrives; refreshData and
		// the list listener then decide what to show.
		findViewById(R.id.myaddress_item).setVisibility(View.GONE);
		findViewById(R.id.rl_search).setVisibility(View.GONE);
		findViewById(R.id.rl_add).setVisibility(View.GONE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_my_address).setOnClickListener(this);
		findViewById(R.id.tv_other_address).setOnClickListener(this);
		findViewById(R.id.rl_delete).setOnClickListener(this);
		findViewById(R.id.rl_add).setOnClickListener(this);
		otherAddressAdapter = new OtherAddressAdapter(this);
		pullList = (PullToRefreshListView) findViewById(R.id.pull_list);
		pullList.setAdapter(otherAddressAdapter);
		pullList.getRefreshableView().setDividerHeight(0); // 隐藏分割线
		pullList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		pullList.setOnRefreshListener(pullListener);
		// BOTH enables pull-down refresh and pull-up paging; the list listener narrows this to
		// PULL_FROM_START once the last page is reached.
		pullList.setMode(PullToRefreshBase.Mode.BOTH);
		pullList.setVisibility(View.GONE);
		// 软键盘的回车事件
		findViewById(R.id.et_search).setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean bool = false;
				// Acts only on key-up, so one Enter press starts a single search.
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_UP)) {
					search = ((EditText) findViewById(R.id.et_search))
							.getText().toString(); // 获得搜索关键字
					// An empty keyword sends searchType "0", otherwise "1"; postMsg sends these
					// two values only on tab 2.
					if (search.equals("")) {
						searchType = "0";
					} else {
						searchType = "1";
					}
					pageIndex = 1;
					postMsg();
					bool = true;
				}
				return bool;
			}
		});
		pullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The pull-to-refresh ListView counts its header as position 0, so the row at
				// position n is adapter item n - 1.
				if (intype == 1) {
					if(mType == 2) {
						// Tab 2 opens the editor with type 4. Tab 1 uses type 3 and also passes
						// isMoren, which is true only when the row's isDefault is "1".
						redirect(AddAddressActivity.class, "type", 4,"name",otherAddressAdapter.getItem(position - 1).name,"id",otherAddressAdapter.getItem(position - 1).addressId,"detail",otherAddressAdapter.getItem(position - 1).detail,"phone",otherAddressAdapter.getItem(position - 1).mobileNo,"province",otherAddressAdapter.getItem(position - 1).province,"quyu",otherAddressAdapter.getItem(position - 1).county,"city",otherAddressAdapter.getItem(position - 1).municipal);
					} else {
						boolean isDefalte = false;
						if (otherAddressAdapter.getItem(position - 1).isDefault.equals("1")) {
							isDefalte = true;
						}
						redirect(AddAddressActivity.class, "type", 3,"name",otherAddressAdapter.getItem(position - 1).name,"id",otherAddressAdapter.getItem(position - 1).addressId,"detail",otherAddressAdapter.getItem(position - 1).detail,"phone",otherAddressAdapter.getItem(position - 1).mobileNo,"province",otherAddressAdapter.getItem(position - 1).province,"quyu",otherAddressAdapter.getItem(position - 1).county,"city",otherAddressAdapter.getItem(position - 1).municipal,"isMoren",isDefalte);
					}
				}else {
					// Tab 2 broadcasts the row as the recipient with EXPRESS_TO_INFO and "to"
					// keys; tab 1 broadcasts it as the sender with EXPRESS_FROM_INFO. Receivers
					// must read exactly these keys, including the ones spelled "form".
					if(mType == 2) {
						Intent intent = new Intent(AppUtils.EXPRESS_TO_INFO);
						intent.putExtra("toName", otherAddressAdapter.getItem(position - 1).name);
						intent.putExtra("toPhone", otherAddressAdapter.getItem(position - 1).mobileNo);
						intent.putExtra("toProvince",  otherAddressAdapter.getItem(position - 1).province);
						intent.putExtra("toCity",  otherAddressAdapter.getItem(position - 1).municipal);
						intent.putExtra("toDistrict",  otherAddressAdapter.getItem(position - 1).county);
						intent.putExtra("toDetail", otherAddressAdapter.getItem(position - 1).detail);
						sendBroadcast(intent);
						finish();
					} else {
						Intent intent = new Intent(AppUtils.EXPRESS_FROM_INFO);
						intent.putExtra("fromName", otherAddressAdapter.getItem(position - 1).name); 
						intent.putExtra("formPhone", otherAddressAdapter.getItem(position - 1).mobileNo);
						intent.putExtra("formProvince",  otherAddressAdapter.getItem(position - 1).province);
						intent.putExtra("formCity",  otherAddressAdapter.getItem(position - 1).municipal);
						intent.putExtra("formQu",  otherAddressAdapter.getItem(position - 1).county);
						intent.putExtra("formDetail", otherAddressAdapter.getItem(position - 1).detail);
						sendBroadcast(intent);
						finish();
					}
				}
			}
		});
		// Always acts on adapter item 0 as a tab-1 address, either editing it with type 3 or
		// broadcasting it as the sender.
		findViewById(R.id.myaddress_item).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(intype == 1) {
					redirect(AddAddressActivity.class, "type", 3,"name",otherAddressAdapter.getItem(0).name,"id",otherAddressAdapter.getItem(0).addressId,"detail",otherAddressAdapter.getItem(0).detail,"phone",otherAddressAdapter.getItem(0).mobileNo,"province",otherAddressAdapter.getItem(0).province,"quyu",otherAddressAdapter.getItem(0).county,"city",otherAddressAdapter.getItem(0).municipal);
				}else {
					Intent intent = new Intent(AppUtils.EXPRESS_FROM_INFO);
					intent.putExtra("fromName", otherAddressAdapter.getItem(0).name); 
					intent.putExtra("formPhone", otherAddressAdapter.getItem(0).mobileNo);
					intent.putExtra("formProvince",  otherAddressAdapter.getItem(0).province);
					intent.putExtra("formCity",  otherAddressAdapter.getItem(0).municipal);
					intent.putExtra("formQu",  otherAddressAdapter.getItem(0).county);
					intent.putExtra("formDetail", otherAddressAdapter.getItem(0).detail);
					sendBroadcast(intent);
					finish();
				}
			}
		});
	}

	/**
	 * 刷新标题栏
	 */
	private void refreshTitleView() {
		// Called after onClick has already changed mType; it restyles both tabs, hides the
		// keyboard when moving to tab 1, then reloads page 1 for the new tab.
		switch (mType) {
		case 1:
			AppUtils.hideInput(this); 
			findViewById(R.id.tv_my_address).setBackgroundResource(R.drawable.address_left_click);
			((TextView) findViewById(R.id.tv_my_address)).setTextColor((getResources().getColor(R.color.title_bg_color)));
			findViewById(R.id.tv_other_address).setBackgroundResource(R.drawable.address_right_normal);
			((TextView) findViewById(R.id.tv_other_address)).setTextColor((getResources().getColor(R.color.white)));
			break;
		case 2:
			findViewById(R.id.tv_my_address).setBackgroundResource(R.drawable.address_left_normal);
			((TextView) findViewById(R.id.tv_my_address)).setTextColor((getResources().getColor(R.color.white)));
			findViewById(R.id.tv_other_address).setBackgroundResource(R.drawable.address_right_click);
			((TextView) findViewById(R.id.tv_other_address)).setTextColor((getResources().getColor(R.color.title_bg_color)));
			break;
		}
		pageIndex = 1;
		postMsg();
	}
	
	/**
	 * 根据类型刷新页面试图数据
	 */
	private void refreshData() {
		// Runs after each successful load. On tab 1 the add button disappears once 3 or more rows
		// are loaded, so no more own addresses can be added from this screen; on tab 2 the search
		// bar and add button are always shown.
		switch (mType) {
		case 1:
			
			// For example, 2 loaded rows keep the add button visible and 3 hide it; the count
			// covers every page loaded so far.
			if (otherAddressAdapter.getCount() >= 3) {
				findViewById(R.id.rl_add).setVisibility(View.GONE);
			} else {
				findViewById(R.id.rl_add).setVisibility(View.VISIBLE);
			}
			findViewById(R.id.rl_search).setVisibility(View.GONE);
			break;
		case 2:
			findViewById(R.id.rl_search).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_add).setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			AppUtils.hideInput(this); 
			finish();
			break;
		case R.id.tv_my_address:
			// With intype 2 the tab cannot change: tapping the other tab does nothing, and tapping
			// the current tab just reloads it.
			if (mType == 2 && intype == 2) {
				break;
			}
			mType = 1;
			// Clearing before the request keeps the previous tab's rows off screen while the new
			// tab loads.
			otherAddressAdapter.clear();
			otherAddressAdapter.notifyDataSetChanged();
			refreshTitleView();
			break;
		case R.id.tv_other_address:
			if (mType == 1 && intype == 2) {
				break;
			}
			mType = 2;
			otherAddressAdapter.clear();
			otherAddressAdapter.notifyDataSetChanged();
			refreshTitleView();
			break;
		// Opens the editor in add mode, with the type matching the current tab.
		case R.id.rl_add:
			if (mType == 1) {
				redirect(AddAddressActivity.class, "type", 1);
			} else if (mType == 2) {
				redirect(AddAddressActivity.class, "type", 2);
			}
			break;
		}
	}

	/**
	 * 拉动刷新
	 */
	private PullToRefreshBase.OnRefreshListener2<ListView> pullListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			pageIndex = 1;
			postMsg();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			// With nothing loaded there is no next page, so the pull-up only ends the refresh
			// animation and sends no request.
			int size = otherAddressAdapter.getCount();
			if (size == 0) {
				pullList.onRefreshComplete();
			} else {
				// If this page fails, onFailure decrements pageIndex again, so the next pull-up
				// asks for the same page.
				pageIndex += 1;
				postMsg();
			}
		}
	};

	// 请求地址列表数据
	private void postMsg() {
		// For example, pageIndex 1 gives false and pageIndex 2 gives true. A single flag is shared
		// by all requests, so it reflects the most recent call.
		isPullUp = ((pageIndex > 1) ? true : false);
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.setActionListener(addressListHttpListener);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1024");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PAGEINDEX, "" + pageIndex);
		// Tab 1 always sends searchType "0" and an empty keyword, so a keyword typed on tab 2
		// never filters own addresses.
		if (mType == 1) {
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_SEARCHTYPE, "0"); 
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_SEARCH, "");
		}else {
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_SEARCHTYPE, searchType);
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_SEARCH, search);
		}
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ROLETYPE, "" + mType);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,
				SharedPreferencesUtils.getUserID(getApplicationContext()));
		protocolManager.submit(msgPostHttp);
		// The loading indicator is dismissed by both callbacks of addressListHttpListener.
		if(isShow) {
			showLoading();
		}
	}

	/**
	 * 地址列表监听
	 */
	private ActionListener<OtherAddressEntry> addressListHttpListener = new ActionListener<OtherAddressEntry>() {

		@Override
		public void onSuccess(OtherAddressEntry result) {
			dismissLoading();
			pullList.onRefreshComplete();
			// Only a page-1 request empties the adapter before the new rows are set; a pull-up
			// keeps what was already loaded.
			if (!isPullUp) {
				otherAddressAdapter.clear();
			}
			// A null result passes null to the adapter.
			otherAddressAdapter.setList(result == null ? null : result.list);
			// When the returned page is the last one or empty, pull-up is turned off; the toast is
			// shown only for a pull-up. Any other page turns it back on.
			if (result == null || result.list.size() == 0 || result.pageIndex.equals(result.pageTotal)) {
				if (isPullUp) {
					showToast("数据已全部加载"); 
				}
				pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				pullList.setMode(PullToRefreshBase.Mode.BOTH);
			}
			// The decision between the empty view and the list uses the adapter count after the
			// update.
			if (otherAddressAdapter.getCount() <= 0) {
				pullList.setVisibility(View.GONE);
				findViewById(R.id.rl_nodata1).setVisibility(View.VISIBLE);
			}else {
				pullList.setVisibility(View.VISIBLE);
				findViewById(R.id.rl_nodata1).setVisibility(View.GONE);
			}
			// Called last so that the tab-1 limit of three addresses sees the updated count.
			refreshData();
		}

		@Override
		public void onFailure(int resultCode, String error) {
			dismissLoading();
			pullList.onRefreshComplete();
			// For example, a failed request for page 3 puts pageIndex back to 2; a failed page-1
			// load leaves it at 1.
			if (isPullUp) pageIndex--;
			if (isShow) {
				if (TextUtils.isEmpty(error)) {
					error = "加载地址失败";
				}
				showToast(error);
			}
			isShow = false;
		}
	};

	/**
	 * 删除我的地址
	 */
	public void deleteMyaddress(String id, String atype) {

		// Sends a delete request carrying the address id, the current tab's role type and the
		// member id; a successful delete reloads the list from page 1.
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.setActionListener(new ActionListener<Void>() {

			@Override
			public void onSuccess(Void result) {
				dismissLoading();
				showToast("删除成功"); 
				// Reloads the list from page 1 so the deleted address disappears.
				pageIndex = 1;
				postMsg();
			}

			@Override
			public void onFailure(int resultCode, String error) {
				dismissLoading();
				if (TextUtils.isEmpty(error)) {
					error = "删除失败";
				}
				showToast(error);
			}
		});
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1026");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ADDRESSID, id);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ROLETYPE, "" + mType);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		// Unlike postMsg, the loading indicator is shown here regardless of isShow, and both
		// callbacks dismiss it.
		protocolManager.submit(msgPostHttp);
		showLoading();
	}
}
