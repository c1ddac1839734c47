/*
 * Holds one public mutable counter that starts at 0 and is not synchronized.
 */
package com.ralvivia.udexpressmail.utils;

public class FileUtil {
	/** 拍照文件的序号*/
	public static int name_index = 0;
}
