/*
 * Online customer-service screen that sets its layout and a title bar with a colored background, a
 * title string and a left-side back item that closes the activity.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

/**
 * 在线客服
 *
 */
public class KefuActivity extends TemplateActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kefu);
		
		// 标题栏
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.kefu_title));
		// 返回按钮
		BackItem backItem = new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Placing the item on the LEFT side puts the back control where the title bar lays out its
		// left items.
		mTitleBar.addItem(backItem, TitleBar.SIDE_TYPE.LEFT);
	}
}
