/*
 * Shows the card-added confirmation page: it sets the layout, then gives the title bar the shared
 * background color, the same title string as the add-card page, and a left back item that only
 * closes this page.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

/**
 * 添加银行卡成功
 */
public class AddYHKOkActivity extends TemplateActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addyhkok);
		initView();
	}

	/**
	 * 初始化页面
	 */
	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.add_yhk_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
	}


}
