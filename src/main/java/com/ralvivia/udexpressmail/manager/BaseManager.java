/*
 * Base for managers, which ManagerFactory builds; subclasses override onCreate and onDestroy, both
 * of which are empty here.
 */
package com.ralvivia.udexpressmail.manager;

import android.content.Context;

/**
 * 所有manager的基类，由ManagerFactory创建
 * </p>
 */
public abstract class BaseManager {

	/** ManagerFactory在onCreate之前设置的application context*/
	protected Context context;

	public void onCreate(Context context) {
	}

	public void onDestroy() {
	}
}
