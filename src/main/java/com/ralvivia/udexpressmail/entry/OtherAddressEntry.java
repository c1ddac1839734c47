/*
 * Wraps one page of address records, with pageTotal and pageIndex kept as strings.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OtherAddressEntry extends BaseEntry {

	@Expose
    @SerializedName("pageTotal")
    public String pageTotal;
	
	@Expose
    @SerializedName("pageIndex")
    public String pageIndex;
	
    /**
     * Starts empty, so a response without a list key still gives an iterable list.
     */
    @Expose
    @SerializedName("list")
    public ArrayList<OtherAddressListEntry> list = new ArrayList<OtherAddressListEntry>();

}
