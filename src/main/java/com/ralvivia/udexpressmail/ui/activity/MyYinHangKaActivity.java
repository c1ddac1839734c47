/*
 * Shows a swipeable list of bank card entries, with a footer row that opens the add-card screen. A
 * title-bar button flips isEdit, relabels itself and calls changeListState, which opens or closes
 * the right-side swipe panels of the rows. Tapping a row closes its open panel, and swipeItemClick
 * only shows a toast with the given position.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.MyYHEntry;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.MyYHListAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TextButtonItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.DisplayUtil;
import com.handmark.pulltorefresh.library.PullRefreshSwipeListview;

import java.util.ArrayList;

public class MyYinHangKaActivity extends TemplateActivity implements AdapterView.OnItemClickListener
{
	private PullRefreshSwipeListview pullRefreshSwipeListview;
	private MyYHListAdapter myYHListAdapter;
	private ArrayList<MyYHEntry> myYHEntryList;
	/**
	 * Toggled by the right title-bar button, whose label shows the action the next tap will take.
	 */
	private boolean isEdit = false;
	private View footView;
	private TextButtonItem textButtonItem;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myyhk);
		// The list is filled before initListView so the adapter receives it at setup; both slots
		// hold the same entry object.
		myYHEntryList = new ArrayList<MyYHEntry>();
		
		MyYHEntry myYHEntry = new MyYHEntry();
		myYHEntryList.add(myYHEntry);
		myYHEntryList.add(myYHEntry);
		
		initView();
		initListView();
	}
	/**
	 * 初始化控件
	 */
	private void initView() 
	{
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.yinhangka_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		textButtonItem = new TextButtonItem(this, "编辑", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				isEdit = !isEdit;
				if(isEdit)
				{
					textButtonItem.setText("完成");
				}
				else
				{
					textButtonItem.setText("编辑");
				}
				changeListState();
			}
		});
			
		mTitleBar.addItem(textButtonItem, TitleBar.SIDE_TYPE.RIGHT);
	}
	/**
	 * 初始化ListView
	 */
	private void initListView() 
	{ 
		pullRefreshSwipeListview = (PullRefreshSwipeListview) findViewById(R.id.pull_msg_list);
		pullRefreshSwipeListview.setOnItemClickListener(this);
		pullRefreshSwipeListview.getRefreshableView().setSwipeRightId(R.id.swipe_right);
		// Width of each row's right-side panel: 65 dp converted to pixels for the current screen.
		pullRefreshSwipeListview.getRefreshableView().setRightViewWidth(DisplayUtil.dp2px(this, 65.0F));
		myYHListAdapter = new MyYHListAdapter(this);
		// The footer is inflated with no parent, so its root layout params from XML are not
		// applied; it is added before setAdapter, which older ListView versions require, and is
		// kept out of swiping.
		footView = LayoutInflater.from(this).inflate(R.layout.item_myhylist_footer, null);
		pullRefreshSwipeListview.getRefreshableView().addFooterView(footView);
		pullRefreshSwipeListview.getRefreshableView().setFooterViewCanSwipe(false);
		pullRefreshSwipeListview.setAdapter(myYHListAdapter);
		pullRefreshSwipeListview.hiddenRight();
		pullRefreshSwipeListview.getRefreshableView().setDividerHeight(0);
		pullRefreshSwipeListview.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		myYHListAdapter.setList(myYHEntryList);
		footView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				redirect(AddYHKActivity.class);
			}
		});
	}
	/**
	 * 切换编辑状态
	 */
	private void changeListState()
	{
		// Edit mode opens the right panel of every row at once, and leaving it closes them all.
		if(isEdit)
		{
			for(int i = 0;i < myYHEntryList.size();i++)
			{
				pullRefreshSwipeListview.showAllRight();
			}
		}
		else
		{
			for(int i = 0;i < myYHEntryList.size();i++)
			{
				pullRefreshSwipeListview.hiddenAllRight();
			}
		}
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) 
	{
		// A normal tap closes the open swipe panel instead of navigating.
		pullRefreshSwipeListview.hiddenRight();
	}
	/**
	 * Takes the entry and its row position, but only the position is used, in a toast.
	 */
	public void swipeItemClick(MyYHEntry cardEntry, int position)
	{
		showToast("删除"+position);
	}
	
}
