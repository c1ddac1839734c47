/*
 * Shows the signed-in member's bill records as a paged pull-to-refresh list, with a full-screen
 * popup of seven type filters opened from the title bar. Each load goes through postMsg, which
 * builds a GET_DATA request from page, search and the stored member id and submits it.
 * msgListHttpListener then replaces or appends rows depending on isPullUp, which postMsg set from
 * page. Pull-down and choosing a filter reset page to 1, pull-up advances it, and a failed later
 * page steps it back. Tapping a row opens the detail screen with that record's trade type and
 * order id.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ZhangDanEntry;
import com.ralvivia.udexpressmail.entry.ZhangDanPopEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.MyZDPopListAdapter;
import com.ralvivia.udexpressmail.ui.adapter.MyZhangdanListAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TextButtonItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class MyZhangDanActivity extends TemplateActivity 
{
	private PullToRefreshListView pullList;
	private MyZhangdanListAdapter myZhangdanListAdapter;
	/**
	 * True when the request in flight asks for a page after the first; set only by postMsg and
	 * read by both callbacks.
	 */
	private boolean isPullUp = false;
	
	private PopupWindow pop=null;
	private LinearLayout ly_popup;
	private MyZDPopListAdapter myZDPopListAdapter;
	private PullToRefreshListView poppullList;
	/**
	 * A second, separate inflation of the same layout, used only as the anchor view passed to
	 * showAtLocation.
	 */
	private View parentView;
	private TextButtonItem textButtonItem;
	
	/**
	 * 1-based page number sent with each request.
	 */
	private int page = 1;
	/**
	 * Filter condition sent with each request: the popid of the chosen popup entry, or the
	 * intent's search extra at start.
	 */
	private String search = "";
	
	private ProtocolManager protocolManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myzhangdan);
		parentView=getLayoutInflater().inflate(R.layout.activity_myzhangdan, null);
		
		// Must come before the popup list is filled below, because initView creates
		// myZDPopListAdapter.
		initView();
		if(getIntent() != null)
		{
			search = getIntent().getStringExtra("search");
			// getStringExtra returns null when the extra is absent, so search falls back to an
			// empty string.
			if(search==null)
				search="";
		}
        // protocolManager must be set before postMsg, which submits through it.
        protocolManager = getManager(ProtocolManager.class);
        ArrayList<ZhangDanPopEntry> aZhangDanPopEntry = new ArrayList<ZhangDanPopEntry>(); 
        // Builds the seven filter entries in a fixed order; only the first starts selected, and
        // popids 1 to 6 follow the list position.
        for(int i=0;i<7;i++)
        {
        	ZhangDanPopEntry zhangDanPopEntry = new ZhangDanPopEntry();
        	if(i==0)
        	{
        		zhangDanPopEntry.popid="";
        		zhangDanPopEntry.isSelect = true;
        		zhangDanPopEntry.name = "全部";
        		aZhangDanPopEntry.add(zhangDanPopEntry); 
        	}else if(i==1)
        	{
        		zhangDanPopEntry.popid="1";
        		zhangDanPopEntry.isSelect = false;
        		zhangDanPopEntry.name = "快递下单";
        		aZhangDanPopEntry.add(zhangDanPopEntry);
        	}else if(i==2)
        	{
        		zhangDanPopEntry.popid="2";
        		zhangDanPopEntry.isSelect = false;
        		zhangDanPopEntry.name = "购买会员";
        		aZhangDanPopEntry.add(zhangDanPopEntry);
        	}else if(i==3)
        	{
        		zhangDanPopEntry.popid="3";
        		zhangDanPopEntry.isSelect = false;
        		zhangDanPopEntry.name = "余额提现";
        		aZhangDanPopEntry.add(zhangDanPopEntry);
        	}else if(i==4)
        	{
        		zhangDanPopEntry.popid="4";
        		zhangDanPopEntry.isSelect = false;
        		zhangDanPopEntry.name = "订单返现";
        		aZhangDanPopEntry.add(zhangDanPopEntry);
        	}else if(i==5)
        	{
        		zhangDanPopEntry.popid="5";
        		zhangDanPopEntry.isSelect = false;
        		zhangDanPopEntry.name = "分享返现";
        		aZhangDanPopEntry.add(zhangDanPopEntry);
        	}else if(i==6)
        	{
        		zhangDanPopEntry.popid="6";
        		zhangDanPopEntry.isSelect = false;
        		zhangDanPopEntry.name = "退款";
        		aZhangDanPopEntry.add(zhangDanPopEntry);
        	}
        }
        myZDPopListAdapter.setList(aZhangDanPopEntry); 
		// The first load uses page 1, so its result replaces the list.
		postMsg();
	}
	private void initView()
	{
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.myzd_title));	
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		textButtonItem = new TextButtonItem(this, "筛选", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				ly_popup.startAnimation(AnimationUtils.loadAnimation(MyZhangDanActivity.this, R.anim.in_from_right));
				 // The popup content slides in from the right while the popup fills the screen,
				 // centred on the anchor.
				 pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
				
			}
		});
		mTitleBar.addItem(textButtonItem, TitleBar.SIDE_TYPE.RIGHT);
		myZhangdanListAdapter = new MyZhangdanListAdapter(this);
		pullList  = (PullToRefreshListView) findViewById(R.id.pull_msg_list);
		pullList.setAdapter(myZhangdanListAdapter);
		pullList.getRefreshableView().setDividerHeight(0);
		pullList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		pullList.setOnRefreshListener(pullListener);
		pullList.setMode(PullToRefreshBase.Mode.BOTH);
		pullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position-1 indexes the adapter, treating position 0 as the list's leading row,
				// so the first bill is at position 1.
				redirect(ZhangDanDetailActivity.class, "type", myZhangdanListAdapter.getItem(position-1).tradeType,
						"orderid", myZhangdanListAdapter.getItem(position-1).orderId);
			} 
			
		});
		 
		//pop层初始化加载
		pop = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.zhangdan_pop, null);
		ly_popup = (LinearLayout) view.findViewById(R.id.ly_pop);
		pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable is set so that touches outside the focusable popup and the back
		// key can dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);
		TextView tv_cannel = (TextView) view.findViewById(R.id.tv_cannel);
		tv_cannel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				ly_popup.clearAnimation();
				pop.dismiss();
			}
		});
		//popList
		myZDPopListAdapter = new MyZDPopListAdapter(this);
		poppullList  = (PullToRefreshListView) view.findViewById(R.id.pop_list);
		poppullList.setAdapter(myZDPopListAdapter);
		poppullList.getRefreshableView().setDividerHeight(0);
		poppullList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The filter list never pulls to refresh; it only serves as a tap target.
		poppullList.setMode(PullToRefreshBase.Mode.DISABLED);
		poppullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped entry's popid becomes the new search condition; for example, tapping
				// position 3 picks index 2, whose popid is "2".
				search = myZDPopListAdapter.getItem(position-1).popid;
				
				ArrayList<ZhangDanPopEntry> aZhangDanPopEntry = new ArrayList<ZhangDanPopEntry>(); 
				// Marks only the tapped entry as selected, rebuilding the adapter's contents from
				// the same entry objects.
				for(int i=0;i<myZDPopListAdapter.getCount();i++)
				{
					ZhangDanPopEntry zhangDanPopEntry = myZDPopListAdapter.getItem(i);
					if(i==(position-1))
					{
						zhangDanPopEntry.isSelect = true;  
					}
					else
					{
						zhangDanPopEntry.isSelect = false;
					}
					aZhangDanPopEntry.add(zhangDanPopEntry);
				}
				myZDPopListAdapter.clear();
				myZDPopListAdapter.setList(aZhangDanPopEntry);
				
				// A new filter restarts at page 1, so the result replaces the list instead of
				// being appended.
				page = 1;
				postMsg();
				ly_popup.clearAnimation();
				pop.dismiss();
			}
			
		});
	}
	private PullToRefreshBase.OnRefreshListener2<ListView> pullListener = new PullToRefreshBase.OnRefreshListener2<ListView>()
   	{
   		@Override
   		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) 
   		{
   			page = 1;
   			postMsg();
   		}

   		@Override
   		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) 
   		{
   			int size = myZhangdanListAdapter.getCount();
   			// With no rows loaded, pull-up just ends the refresh animation without sending a
   			// request.
   			if(size == 0)
   			{
   				pullList.onRefreshComplete();
   			}
   			else
   			{
   				// Pull-up asks for the next page; for example, after pages 1 and 2 this sends page
   				// 3, and the reply is appended.
   				page = page + 1;
   				postMsg();
   			}
   		}
   	};
   	private ActionListener<ZhangDanEntry> msgListHttpListener = new ActionListener<ZhangDanEntry>() {

		@Override
		public void onSuccess(ZhangDanEntry result)
		{
			dismissLoading();
			pullList.onRefreshComplete();
			// isPullUp was set by postMsg: page 1 replaces the list, and later pages append to it.
			// A new list may have later pages again, so page 1 turns pull-up loading back on.
			if(!isPullUp)
			{
				myZhangdanListAdapter.clear();
				pullList.setMode(PullToRefreshBase.Mode.BOTH);
			}
			
			// A null result adds nothing; after a page-1 clear, this leads to the empty-state text
			// below.
			if(result != null)
				myZhangdanListAdapter.addItems(result.list);
			// Any of these ends paging: no result, an empty page, or a page index equal to the
			// page total. Pull-up is then switched off, and the toast appears only for later
			// pages.
			if(result == null || result.list.size() == 0 || result.pageIndex.equals(result.pageTotal)) 
	   		{
	   			if(isPullUp)
	   				showToast("数据已全部加载");
	   			pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	   		} 
			// Empty state: the list is hidden and a placeholder text is shown in its place; any
			// rows bring the list back.
			if(myZhangdanListAdapter.getCount() <= 0)
			{
				((TextView)findViewById(R.id.tv_nodata)).setText("暂无账单");
				findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
				pullList.setVisibility(View.GONE);
			} 
			else
			{
				pullList.setVisibility(View.VISIBLE);
				findViewById(R.id.tv_nodata).setVisibility(View.GONE);
			}
		} 
		@Override
		public void onFailure(int resultCode, String error)
		{
			dismissLoading();
			pullList.onRefreshComplete();
			// A failed later page is asked for again by the next pull-up.
			if(isPullUp)
				page--;
			// An empty or null error text is replaced by a default failure message before the
			// toast.
			if(TextUtils.isEmpty(error)) 
	   			error = "加载我的账单失败";
	   		showToast(error);
		}
	};
	
   	private void postMsg() 
   	{
   		// isPullUp is derived from page here, before submitting, so the callbacks can tell a
   		// first-page reload from a later page.
   		isPullUp = page > 1;
   		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
   		msgPostHttp.setActionListener(msgListHttpListener);
   		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1041");
   		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PAGENUM, page + "");
   		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_SEARCHCONDITION,search);
   		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,SharedPreferencesUtils.getUserID(getApplicationContext()));
   		protocolManager.submit(msgPostHttp);
   		// The loading indicator shown here is dismissed by either callback.
   		showLoading();
   	}
   	
	
}
