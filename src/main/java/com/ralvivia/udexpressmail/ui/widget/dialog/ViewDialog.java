package com.ralvivia.udexpressmail.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog that shows whatever view is given to setContentView.
 */
public class ViewDialog extends Dialog {

	public ViewDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public ViewDialog(Context context, int theme) {
		super(context, theme);
	}
}
