/*
 * One page of shipping messages, paged the same way as AllExpressEntry: a string page index and
 * total, plus a row list that starts empty.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 寄件消息
 */
public class ExpressMessageEntry extends BaseEntry {

    @Expose
    @SerializedName("pageIndex")
    public String pageIndex; // 页码

    @Expose
    @SerializedName("pageTotal")
    public String pageTotal; // 总页数

    @Expose
    @SerializedName("list")
    public ArrayList<ExpressMessageListEntry> list = new ArrayList<ExpressMessageListEntry>();

}
