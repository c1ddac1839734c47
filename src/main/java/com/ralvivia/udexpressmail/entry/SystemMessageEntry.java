/*
 * Wraps one page of system messages, with pageTotal and pageIndex kept as strings. The list of
 * SystemMessageListEntry items starts empty, so it is not null when the key is absent.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SystemMessageEntry extends BaseEntry {

	@Expose
    @SerializedName("pageTotal")
    public String pageTotal;
	
	@Expose
    @SerializedName("pageIndex")
    public String pageIndex;
	
    @Expose
    @SerializedName("list")
    public ArrayList<SystemMessageListEntry> list = new ArrayList<SystemMessageListEntry>();

}
