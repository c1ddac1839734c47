/*
 * Builds a dialog from a fixed layout and keeps references to its title, message and two buttons,
 * which the setters fill after construction. A button does only what its listener does. In this
 * class, only the one-argument setNegativeButton closes the dialog on its own.
 */
package com.ralvivia.udexpressmail.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;

/**
 * The app's alert: a title (hidden when empty), a text, an optional view under the text, and a
 * confirm and a cancel button whose listeners are View.OnClickListener.
 */
public class AlertDialog extends Dialog {

	private TextView mTitle;
	private TextView mContent;
	private Button mOkButton;
	private Button mCancelButton;

	public AlertDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dlg_alter_default);
		mTitle = (TextView) findViewById(R.id.dlg_title);
		mContent = (TextView) findViewById(R.id.dlg_msg);
		mOkButton = (Button) findViewById(R.id.btn_ok);
		mCancelButton = (Button) findViewById(R.id.btn_cancel);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
		// An empty or null title hides the title row.
		mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
	}

	/**
	 * The view is placed under the text.
	 */
	public void setView(View view) {
		ViewGroup parent = (ViewGroup) mContent.getParent();
		// Each call inserts directly after the message, so later views land above earlier ones: V1
		// then V2 gives message, V2, V1.
		parent.addView(view, parent.indexOfChild(mContent) + 1);
	}

	public void setContent(String content) {
		mContent.setText(content);
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		mOkButton.setText(text);
		mOkButton.setOnClickListener(listener);
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		mCancelButton.setText(text);
		mCancelButton.setOnClickListener(listener);
	}

	/**
	 * Nothing else is attached to this button, so it closes the dialog itself.
	 */
	public void setNegativeButton(String text) {
		setNegativeButton(text, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	public View getCancelButton() {
		return mCancelButton;
	}
}
