/*
 * Wraps one page of ZhiFMEntry records. The page fields are strings, and list starts empty so a
 * missing key leaves it iterable.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ZhiFMBaseEntry extends BaseEntry {
	@Expose
	@SerializedName("pageIndex")
	public String pageIndex;

	@Expose
	@SerializedName("pageTotal")
	public String pageTotal;

	@Expose
	@SerializedName("list")
	public ArrayList<ZhiFMEntry> list = new ArrayList<ZhiFMEntry>();
}
