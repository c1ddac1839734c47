/*
 * Gson-mapped contents of the about screen: the app description, the WeChat official account and
 * the service phone, each kept as the raw string from the JSON.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 关于我们
 */
public class AboutEntry extends BaseEntry {

    @Expose
    @SerializedName("appDescribe")
    public String appDescribe; // 应用介绍

    @Expose
    @SerializedName("wxCount")
    public String wxCount; // 微信公众号

    @Expose
    @SerializedName("serviceTel")
    public String serviceTel; // 客服电话

}
