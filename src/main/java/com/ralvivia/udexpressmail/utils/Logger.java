/*
 * Thin wrappers around android.util.Log with the fixed tag "app". String.valueOf turns a null
 * message into "null", and the Exception overloads also log the stack trace.
 */
package com.ralvivia.udexpressmail.utils;

import android.util.Log;

/**
 * 日志工具
 * </p>
 */
public class Logger {
	private static final String TAG = "app";

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}

	public static void w(Exception e) {
		Log.w(TAG, String.valueOf(e.getMessage()), e);
	}
}
