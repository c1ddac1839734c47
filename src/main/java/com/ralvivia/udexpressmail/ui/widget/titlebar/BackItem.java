/*
 * Acts as a text item with a fixed back label, so it inherits setText and the listener is passed
 * on unchanged.
 */
package com.ralvivia.udexpressmail.ui.widget.titlebar;

import android.content.Context;
import android.view.View;

/**
 * The back button on the left of the title bar. It only calls the listener; the listener
 * decides whether the screen finishes.
 */
public class BackItem extends TextButtonItem {

	public BackItem(Context context, View.OnClickListener listener) {
		super(context, "‹ 返回", listener);
	}
}
