/*
 * Static helpers shared by the screens: broadcast action names, toasts, the version name, the dial
 * screen, hiding the keyboard, input checks for phone numbers, codes and passwords, and Code 128
 * barcode bitmaps. None of them keeps state. getVersion and creatBarcode log failures through
 * Logger and return "" or null instead of throwing.
 */
package com.ralvivia.udexpressmail.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/**
 * 应用工具
 * </p>
 */
public class AppUtils {

	/** 选择快递公司的广播*/
	public static final String EXPRESS_COMPANY_SELECT = "com.ralvivia.udexpressmail.EXPRESS_COMPANY_SELECT";
	/** 选择寄件人地址的广播*/
	public static final String EXPRESS_FROM_INFO = "com.ralvivia.udexpressmail.EXPRESS_FROM_INFO";
	/** 选择收件人地址的广播*/
	public static final String EXPRESS_TO_INFO = "com.ralvivia.udexpressmail.EXPRESS_TO_INFO";
	/** 选择时间的广播*/
	public static final String EXPRESS_TIME_INFO = "com.ralvivia.udexpressmail.EXPRESS_TIME_INFO";

	public static void showToastInfo(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 获取版本名
	 */
	public static String getVersion(Context context) {
		try {
			// Any failure, such as a NameNotFoundException, is logged and yields "", so callers
			// can show the result without a null check.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			Logger.e(e);
			return "";
		}
	}

	/**
	 * 拨打电话
	 */
	public static void contactService(Activity activity, String name, String tel) {
		// ACTION_DIAL only opens the dialer with the number filled in, and the user still places
		// the call, so no call permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		activity.startActivity(intent);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The decor view's token is used, so the keyboard is hidden whichever view in the window
		// has focus.
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}

	public static boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	/**
	 * 手机号: 1开头的11位数字
	 */
	public static boolean isMobileNum(String mobile) {
		// matches needs the whole string to fit, so "13800138000" passes while "2345678901" and
		// any number containing spaces fail; null gives false.
		return mobile != null && mobile.matches("1\\d{10}");
	}

	public static boolean isPhoneNum(String phone) {
		// This applies the same rule as isMobileNum, so landline numbers are rejected.
		return isMobileNum(phone);
	}

	/**
	 * 短信验证码: 5位数字
	 */
	public static boolean isPhoneCode(String code) {
		return code != null && code.matches("\\d{5}");
	}

	/**
	 * 密码: 6-18位
	 */
	public static boolean isPassWord(String pass) {
		return pass != null && pass.length() >= 6 && pass.length() <= 18;
	}

	/**
	 * 去掉号码中的空格、横线和+86
	 */
	public static String formatNumber(String number) {
		// number must not be null. Spaces and dashes are removed first, so "+86 138-0013-8000"
		// becomes "+8613800138000" and then loses its prefix to give "13800138000".
		String num = number.replace(" ", "").replace("-", "");
		if (num.startsWith("+86")) {
			num = num.substring(3);
		}
		return num;
	}

	/**
	 * 生成条形码(Code 128)
	 * @param displayCode 是否在条码下方显示内容
	 */
	public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight, boolean displayCode) {
		try {
			// The encoder may return a matrix of a different size than requested, so the real
			// width and height are read back from it below.
			BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Pixels are stored row by row, so (x, y) sits at y * width + x, which matches
					// the stride of width passed to setPixels.
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			if (displayCode) {
				// Example: height 120 gives textSize 20, a bitmap 160 pixels tall and a text
				// baseline at 150, centred at width / 2.
				int textSize = height / 6;
				Bitmap withText = Bitmap.createBitmap(width, height + textSize * 2, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(withText);
				// The new bitmap starts out transparent, so it is filled white before the bars are
				// drawn on top.
				canvas.drawColor(Color.WHITE);
				canvas.drawBitmap(bitmap, 0, 0, null);
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setTextSize(textSize);
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(contents, width / 2, height + textSize * 3 / 2, paint);
				bitmap = withText;
			}
			return bitmap;
		} catch (Exception e) {
			Logger.e(e);
			return null;
		}
	}
}
