/*
 * Converts dp to pixels using the screen density, adding 0.5 so the result is rounded: 3 dp at
 * density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.ralvivia.udexpressmail.utils;

import android.content.Context;

/**
 * 尺寸转换
 * </p>
 */
public class DisplayUtil {

	/**
	 * dp转px
	 */
	public static int dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
