/*
 * Abstract FrameLayout base that adds nothing but a constructor taking only a Context, which it
 * passes straight to FrameLayout.
 */
package com.ralvivia.udexpressmail.ui.widget.titlebar;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Common type of the views that TitleBar.addItem puts on its left or right side.
 */
public abstract class TitleBarItem extends FrameLayout {

	public TitleBarItem(Context context) {
		super(context);
	}
}
