/*
 * Singleton registry that builds each BaseManager subclass once through its no-argument
 * constructor. On the first request it sets the application context, calls onCreate, and only then
 * caches the manager. A manager whose construction or onCreate throws is therefore not kept and is
 * built again on the next request. Handing over the application context keeps an Activity from
 * being held inside a cached manager.
 */
package com.ralvivia.udexpressmail.manager;

import android.content.Context;

import java.util.HashMap;

/**
 * 创建并缓存manager，每个类只创建一次
 * </p>
 */
public class ManagerFactory {

	private static ManagerFactory mInstance;

	private HashMap<Class<? extends BaseManager>, BaseManager> mManagers = new HashMap<Class<? extends BaseManager>, BaseManager>();

	public static synchronized ManagerFactory getInstance() {
		if (mInstance == null) {
			mInstance = new ManagerFactory();
		}
		return mInstance;
	}

	/**
	 * 获取manager，第一次获取时创建并调用onCreate
	 * </p>
	 * A manager's onCreate may ask for another manager, so the lock is re-entered on the same thread.
	 */
	public synchronized BaseManager getManager(Context context, Class<? extends BaseManager> ownerClass) {
		BaseManager manager = mManagers.get(ownerClass);
		if (manager == null) {
			try {
				manager = ownerClass.newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			Context appContext = context.getApplicationContext();
			manager.context = appContext;
			manager.onCreate(appContext);
			mManagers.put(ownerClass, manager);
		}
		return manager;
	}
}
