/*
 * Common parent of the data entries: it is Serializable, so entries can be written with Java
 * serialization, and it has an empty parseJson hook that subclasses may override.
 */
package com.ralvivia.udexpressmail.entry;

import java.io.Serializable;

/**
 * 所有数据实体的基类
 * </p>
 * Declares no instance fields, so Gson reads and writes only the subclass's own fields.
 */
public class BaseEntry implements Serializable {

	public BaseEntry() {
	}

	/**
	 * 自行解析返回的json数据，子类按需覆盖
	 * </p>
	 */
	public void parseJson(String json) throws Exception {
	}
}
