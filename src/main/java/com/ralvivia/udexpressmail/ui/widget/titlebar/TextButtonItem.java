/*
 * Inflates a text button into the item and hands the click listener to the inner TextView; setText
 * changes the label later.
 */
package com.ralvivia.udexpressmail.ui.widget.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;

/**
 * A title bar button that shows a text; the text can be changed after the item was added.
 */
public class TextButtonItem extends TitleBarItem {

	/**
	 * Kept as a protected field so subclasses can reach the label.
	 */
	protected TextView textBtn;

	public TextButtonItem(Context context, String text, View.OnClickListener listener) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_tb_item_text_btn, this);
		textBtn = (TextView) findViewById(R.id.tb_text_btn);
		textBtn.setText(text);
		textBtn.setOnClickListener(listener);
	}

	public void setText(String text) {
		textBtn.setText(text);
	}
}
