/*
 * Pairs a name and popid read from JSON with a local selection flag.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZhangDanPopEntry extends BaseEntry {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("popid")
    public String popid;
    
    public boolean isSelect = false;

}
