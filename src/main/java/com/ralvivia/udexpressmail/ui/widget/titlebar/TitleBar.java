/*
 * Inflates its layout, then keeps the two side containers and the title view. addItem puts each
 * item on the chosen side after the ones already there, and removeBySide clears one side.
 */
package com.ralvivia.udexpressmail.ui.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;

/**
 * The title bar of the template: items on the left, the title in the middle, items on the right.
 * addItem appends to a side; removeBySide empties it.
 */
public class TitleBar extends FrameLayout {

	public enum SIDE_TYPE {
		LEFT, RIGHT
	}

	private ViewGroup leftButtonLay;
	private ViewGroup rightButtonLay;
	private TextView tvTitle;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_titlebar, this);
		leftButtonLay = (ViewGroup) findViewById(R.id.leftButtonLay);
		rightButtonLay = (ViewGroup) findViewById(R.id.rightButtonLay);
		tvTitle = (TextView) findViewById(R.id.tv_title);
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	public void addItem(TitleBarItem item, SIDE_TYPE side) {
		// Each item takes its own width and the full bar height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		if (side == SIDE_TYPE.LEFT) {
			leftButtonLay.addView(item, params);
		} else {
			rightButtonLay.addView(item, params);
		}
	}

	public void removeBySide(SIDE_TYPE side) {
		if (side == SIDE_TYPE.LEFT) {
			// Clears every item on that side, the back item included.
			leftButtonLay.removeAllViews();
		} else {
			rightButtonLay.removeAllViews();
		}
	}
}
