/*
 * Holds one tracking step of a parcel, mapped by Gson from the time, status and state keys, all
 * kept as the strings received.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 订单追踪
 */
public class ExpressStatusListEntry extends BaseEntry {

    @Expose
    @SerializedName("time")
    public String time;
    
    @Expose
    @SerializedName("status")
    public String status;
    
    @Expose
    @SerializedName("state")
    public String state;

}
