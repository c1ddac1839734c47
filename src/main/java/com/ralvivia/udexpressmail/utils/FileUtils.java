/*
 * Manages paths and storage for the app's files: a photo directory on external storage, a per-app
 * save root, and Java-serialized objects kept under that root with one file per key. makeDir is
 * the shared step that creates a directory before anything is written into it.
 */
package com.ralvivia.udexpressmail.utils;

import android.content.Context;
import android.os.Environment;

import com.ralvivia.udexpressmail.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件工具
 * </p>
 */
public class FileUtils {

	/** 拍照图片保存的目录*/
	public static String SDPATH = Environment.getExternalStorageDirectory() + "/ralvivia/photo/";

	/** Object缓存的目录，与CacheManager的mObjectRoot相同*/
	private static final String OBJECT_DIR = "downCache/object/";

	/**
	 * 裁剪图片的临时文件
	 */
	public static File getTempFile() {
		makeDir(SDPATH);
		// The file name never changes, so every call returns the same path.
		return new File(SDPATH + "crop_temp.png");
	}

	/**
	 * 文件保存的根目录: 应用的外部存储目录，没有时用内部目录
	 */
	public static String getFileSaveRoot() {
		Context context = BaseApplication.getApplication();
		File root = context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when external storage is unavailable, which is why the
		// internal directory is used as a fallback. The trailing slash lets OBJECT_DIR be appended
		// directly.
		if (root == null) {
			root = context.getFilesDir();
		}
		return root.getAbsolutePath() + "/";
	}

	/**
	 * 创建目录并返回路径
	 */
	public static String makeDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			// The result of mkdirs is not checked, and the path is returned unchanged either way.
			dir.mkdirs();
		}
		return path;
	}

	public static boolean isSdcardExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 序列化保存Object，文件名为key
	 */
	public static void objectToSave(Context context, Object object, String key) throws Exception {
		// An existing file with the same key is overwritten, and object must be Serializable or
		// writeObject throws.
		File file = new File(makeDir(getFileSaveRoot() + OBJECT_DIR), key);
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		try {
			out.writeObject(object);
		} finally {
			out.close();
		}
	}

	/**
	 * 读取保存的Object，不存在或读取失败返回null
	 */
	public static Object readToObject(Context context, String key) {
		File file = new File(getFileSaveRoot() + OBJECT_DIR, key);
		// Checking first means an absent key returns null without logging an exception.
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			return in.readObject();
		} catch (Exception e) {
			Logger.e(e);
			return null;
		} finally {
			if (in != null) {
				try {
					// Errors on close are ignored so that they cannot replace an object that was
					// already read.
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
