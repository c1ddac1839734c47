/*
 * Logs an exception at error level; String.valueOf turns a null message into the text null.
 */
package com.ralvivia.udexpressmail.protocol.utils;

import android.util.Log;

/**
 * 协议层日志
 * </p>
 */
public class Logger {
	private static final String TAG = "protocol";

	public static void e(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
