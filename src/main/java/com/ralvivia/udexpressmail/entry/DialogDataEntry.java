/*
 * One queued dialog request. Each static builder sets kind and only the fields that kind uses,
 * leaving the rest null. None of them sets cancelable, so it is false unless a caller changes it
 * afterwards.
 */
package com.ralvivia.udexpressmail.entry;

import android.view.View;

import com.ralvivia.udexpressmail.enums.DialogKind;

/**
 * 对话框队列中的一项
 * </p>
 */
public class DialogDataEntry {

	public DialogKind kind;

	/** 提示文字*/
	public String text;

	/** 自定义view*/
	public View view;

	public String title;

	public String sureBtn;

	public String cancelBtn;

	public boolean cancelable;

	/**
	 * Click handlers for the alert's buttons, stored as given to buildAlert; their count and order
	 * are set by the caller.
	 */
	public View.OnClickListener[] listener;

	/**
	 * 进度条
	 */
	public static DialogDataEntry buildLoad(String text) {
		DialogDataEntry data = new DialogDataEntry();
		data.kind = DialogKind.LOADING;
		data.text = text;
		return data;
	}

	/**
	 * 自定义对话框
	 */
	public static DialogDataEntry buildCastom(View view) {
		DialogDataEntry data = new DialogDataEntry();
		data.kind = DialogKind.CASTOM;
		data.view = view;
		return data;
	}

	/**
	 * alter对话框
	 */
	public static DialogDataEntry buildAlert(String title, String text, String sureBtn, String cancelBtn, View view, View.OnClickListener[] listener) {
		DialogDataEntry data = new DialogDataEntry();
		data.kind = DialogKind.ALTER;
		data.title = title;
		data.text = text;
		data.sureBtn = sureBtn;
		data.cancelBtn = cancelBtn;
		data.view = view;
		data.listener = listener;
		return data;
	}
}
