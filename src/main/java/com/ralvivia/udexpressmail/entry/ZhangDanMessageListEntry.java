/*
 * Holds one transaction message: ids, title, order number, amount, description, read flag, order
 * and payment types, expense name, and share image, title, description and web address.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other records here, it does not extend BaseEntry, so whatever BaseEntry adds is
 * absent.
 */
public class ZhangDanMessageListEntry {
    @Expose
    @SerializedName("id")
    public String msgId; // 消息id

    @Expose
    @SerializedName("memberId")
    public String memberId;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("orderId")
    public String orderId; // 订单号

    /**
     * Reads the createDate key into a field named creatDate, the reverse of ZhangDanListEntry.
     */
    @Expose
    @SerializedName("createDate")
    public String creatDate; // 交易日期/预计到账时间

    @Expose
    @SerializedName("amount")
    public String amount; // 交易金额（+/-）

    /**
     * Reads the key spelled discription into describe.
     */
    @Expose
    @SerializedName("discription")
    public String describe; // 描述

    /**
     * Named isNew but read from the isread key.
     */
    @Expose
    @SerializedName("isread")
    public String isNew; // 是否已读

    @Expose
    @SerializedName("orderType")
    public String orderType; // 订单类型

    @Expose
    @SerializedName("paymentType")
    public String paymentType; // 支付类型

    @Expose
    @SerializedName("expensesName")
    public String expensesName; // 费用名称

    @Expose
    @SerializedName("shareImage")
    public String shareImage;

    @Expose
    @SerializedName("shareTitle")
    public String shareTitle;

    @Expose
    @SerializedName("shareDescribe")
    public String shareDescribe;

    @Expose
    @SerializedName("shareWebUrl")
    public String shareWebUrl;
}
