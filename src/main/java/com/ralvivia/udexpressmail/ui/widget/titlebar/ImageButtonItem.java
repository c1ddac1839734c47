/*
 * Inflates its button layout into the item itself, then sets the drawable and listener on the
 * inner image, so clicks are handled by the image rather than the item.
 */
package com.ralvivia.udexpressmail.ui.widget.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralvivia.udexpressmail.R;

/**
 * A title bar button that shows a drawable.
 */
public class ImageButtonItem extends TitleBarItem {

	public ImageButtonItem(Context context, int drawableRes, View.OnClickListener listener) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_tb_item_image_btn, this);
		ImageView imageBtn = (ImageView) findViewById(R.id.tb_image_btn);
		imageBtn.setImageResource(drawableRes);
		imageBtn.setOnClickListener(listener);
	}
}
