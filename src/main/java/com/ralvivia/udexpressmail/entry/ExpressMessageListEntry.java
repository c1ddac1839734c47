/*
 * Holds one sent-parcel message row as Gson reads it from JSON. Each field takes the value of the
 * key named in its @SerializedName, and a key missing from the JSON leaves the field at its
 * initial value.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 寄件消息
 */
public class ExpressMessageListEntry extends BaseEntry {

    @Expose
    @SerializedName("Id")
    public String Id;

    @Expose
    @SerializedName("expressNum")
    public String expressNum;

    @Expose
    @SerializedName("orderId")
    public String orderId;

    /**
     * Starts as "0" because Gson builds the object through its no-argument constructor, so this
     * value stays whenever the JSON has no status key.
     */
    @Expose
    @SerializedName("status")
    public String status = "0";

    @Expose
    @SerializedName("postname")
    public String postname; // 发件人姓名

    @Expose
    @SerializedName("postmunicipal")
    public String postmunicipal; // 发件人签收城市

    @Expose
    @SerializedName("acceptancename")
    public String acceptancename; // 收件人姓名

    @Expose
    @SerializedName("acceptancemunicipal")
    public String acceptancemunicipal; // 收件人签收城市

    @Expose
    @SerializedName("creatDate")
    public String creatDate;

    @Expose
    @SerializedName("IsRead")
    public String IsRead; // 1.已读 0未读

    @Expose
    @SerializedName("providerType")
    public String providerType; // 快递公司编号

    @Expose
    @SerializedName("providerColor")
    public String providerColor; // 快递公司颜色分类

    @Expose
    @SerializedName("providerName")
    public String providerName; // 快递公司名字

}
