/*
 * Gson-mapped friend registration row: avatar URL, nickname and registration date, all raw
 * strings. The JSON key is spelled regeidtDate and must stay so for the field to fill.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 好友登记
 */
public class DengjiEntry extends BaseEntry {

    @Expose
    @SerializedName("memberUrl")
    public String memberUrl; // 头像

    @Expose
    @SerializedName("memberName")
    public String memberName; // 昵称

    @Expose
    @SerializedName("regeidtDate")
    public String regeidtDate; // 注册时间

}
