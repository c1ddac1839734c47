/*
 * Wraps one content string and serves as the item type of VipEntry.list.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipListEntry extends BaseEntry {

	@Expose
    @SerializedName("content")
    public String content;
}
