/*
 * Has only the layout inflation constructor, so it can be declared in XML but not created in code
 * from a context alone.
 */
package com.ralvivia.udexpressmail.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's edit text, used from layouts.
 */
public class NewEditText extends EditText {

	public NewEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
