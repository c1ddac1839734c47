package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

/**
 * 添加银行卡
 */
public class AddYHKActivity extends TemplateActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addyhk);
		// This page sends no request. Submitting opens the success page.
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
				// Back only closes the page. No confirmation is asked.
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		findViewById(R.id.btn_regit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The success page takes this page's place, so Back from it returns to the card list.
				redirect(AddYHKOkActivity.class);
				finish();
			}
		});
	}
}
