/*
 * Wraps one page of ZhangDanMessageListEntry records with string page fields. The list starts
 * empty, so a missing list key still leaves it iterable.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ZhangDanMessageEntry extends BaseEntry {
    @Expose
    @SerializedName("pageIndex")
    public String pageIndex; // 页码

    @Expose
    @SerializedName("pageTotal")
    public String pageTotal; // 总页数

    @Expose
    @SerializedName("list")
    public ArrayList<ZhangDanMessageListEntry> list = new ArrayList<ZhangDanMessageListEntry>();
}
