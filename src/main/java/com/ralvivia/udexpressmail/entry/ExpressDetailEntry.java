/*
 * Tracking result of a parcel: only the list of status rows, which is empty rather than null when
 * the key is absent.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 快递详情
 */
public class ExpressDetailEntry extends BaseEntry {

    @Expose
    @SerializedName("list")
    public ArrayList<ExpressStatusListEntry> list = new ArrayList<ExpressStatusListEntry>(); // 订单追踪

}
