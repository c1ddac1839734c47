/*
 * Gson-mapped express company: id, logo, name, phone and type, all strings as the server sends
 * them. The same provider fields appear flat in CompanySortModel, and providerId and providerName
 * recur in the order entries.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 快递公司
 */
public class ExpressCompanyListEntry extends BaseEntry {

    @Expose
    @SerializedName("providerId")
    public String providerId; // 快递公司编号

    @Expose
    @SerializedName("providerLogo")
    public String providerLogo; // 快递公司图标

    @Expose
    @SerializedName("providerName")
    public String providerName; // 快递公司名字

    @Expose
    @SerializedName("providerTel")
    public String providerTel; // 快递公司电话

    @Expose
    @SerializedName("providerType")
    public String providerType; // 快递公司类型

}
