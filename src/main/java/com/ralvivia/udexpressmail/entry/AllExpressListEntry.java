/*
 * Gson-mapped summary row of the order list, carrying only what a list item shows: status, sender
 * and receiver names with their cities, and the express company. orderId is the same key that
 * AllExpressDetailEntry carries.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 全部订单列表项
 */
public class AllExpressListEntry extends BaseEntry {

    @Expose
    @SerializedName("orderId")
    public String orderId;

    @Expose
    @SerializedName("status")
    public String status; // 订单状态 0-3

    @Expose
    @SerializedName("postname")
    public String postname; // 发件人姓名

    @Expose
    @SerializedName("postmunicipal")
    public String postmunicipal; // 发件人城市

    @Expose
    @SerializedName("acceptancename")
    public String acceptancename; // 收件人姓名

    @Expose
    @SerializedName("acceptancemunicipal")
    public String acceptancemunicipal; // 收件人城市

    @Expose
    @SerializedName("providerName")
    public String providerName; // 快递公司名字

    @Expose
    @SerializedName("providerColor")
    public String providerColor; // 快递公司颜色分类

}
