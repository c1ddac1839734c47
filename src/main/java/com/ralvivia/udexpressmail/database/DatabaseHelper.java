/*
 * Lazily created singleton that makes one BaseDB per subclass through its public no-argument
 * constructor and returns that same instance on later calls. If construction throws, the error is
 * rethrown as a RuntimeException and nothing is cached, so the next call tries again.
 */
package com.ralvivia.udexpressmail.database;

import android.content.Context;

import java.util.HashMap;

/**
 * 创建并缓存数据库操作实例
 * </p>
 */
public class DatabaseHelper {

	private static DatabaseHelper mHelper;

	private HashMap<Class<? extends BaseDB>, BaseDB> mDatabases = new HashMap<Class<? extends BaseDB>, BaseDB>();

	public static synchronized DatabaseHelper getHelper(Context context) {
		if (mHelper == null) {
			mHelper = new DatabaseHelper();
		}
		return mHelper;
	}

	public synchronized BaseDB getDatabase(Context context, Class<? extends BaseDB> ownerClass) {
		BaseDB db = mDatabases.get(ownerClass);
		if (db == null) {
			try {
				db = ownerClass.newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			mDatabases.put(ownerClass, db);
		}
		return db;
	}
}
