/*
 * One letter group of express companies: the group letter and its companies. The list starts
 * empty, so a group without the key still iterates.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 快递公司，按首字母分组
 */
public class ExpressCompanyEntry extends BaseEntry {

    @Expose
    @SerializedName("letter")
    public String letter; // 首字母

    @Expose
    @SerializedName("expressCompanyListEntry")
    public ArrayList<ExpressCompanyListEntry> expressCompanyListEntry = new ArrayList<ExpressCompanyListEntry>();

}
