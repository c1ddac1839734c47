package com.ralvivia.udexpressmail.enums;

/**
 * Dialog种类
 * </p>
 * 
 * 
 */
public enum DialogKind {

	/**
	 * 进度条
	 */
	LOADING,
	/**
	 * 自定义对话框
	 */
	CASTOM,
	/**
	 * alter对话框
	 */
	ALTER;

}
