/*
 * Shows a loading dialog with a fixed style and layout; setMessage updates both the label and the
 * stored copy that getMessage returns.
 */
package com.ralvivia.udexpressmail.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;

/**
 * Loading dialog: a spinner over a text. getMessage returns the text last set, never null,
 * because the loading timeout compares it from its own thread.
 */
public class IOSStyleProgressDialog extends Dialog {

	private TextView tvMessage;
	/**
	 * Starts empty, so getMessage has a value before the first setMessage.
	 */
	private String message = "";

	public IOSStyleProgressDialog(Context context) {
		super(context, R.style.IOSStyleProgressDialog);
		setContentView(R.layout.dlg_ios_style_progressdialog);
		tvMessage = (TextView) findViewById(R.id.id_tv_loadingmsg);
	}

	public void setMessage(String message) {
		this.message = message;
		tvMessage.setText(message);
	}

	public String getMessage() {
		return message;
	}
}
