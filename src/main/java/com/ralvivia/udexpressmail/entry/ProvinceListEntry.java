/*
 * Groups ProvinceEntry cities under the value of the letter key.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProvinceListEntry extends BaseEntry {
	@Expose
    @SerializedName("letter")
    public String groupName;
	
	@SerializedName("cityList")
	public ArrayList<ProvinceEntry> cityList;
}
