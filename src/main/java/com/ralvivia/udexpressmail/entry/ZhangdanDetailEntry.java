/*
 * Holds the full detail of one transaction: order and trade type, expense name, arrival and trade
 * dates, state, amount, parcel number and company, partner name, id and picture address, nickname,
 * payment type and card.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZhangdanDetailEntry extends BaseEntry {

    @Expose
    @SerializedName("orderId")
    public String orderId; // 订单号

    @Expose
    @SerializedName("tradeType")
    public String tradeType; // 1:收入 2:支出

    @Expose
    @SerializedName("expensesName")
    public String expensesName; // 费用名称

    /**
     * Unlike ZhangDanListEntry, which has a single creatDate, this record reads the arrival and
     * trade dates from two separate keys.
     */
    @Expose
    @SerializedName("arrivalDate")
    public String arrivalDate;

    @Expose
    @SerializedName("tradeDate")
    public String tradeDate;// 交易日期/预计到账时间

    @Expose
    @SerializedName("state")
    public String state; // 交易状态 0:进行中 1:交易完成

    @Expose
    @SerializedName("amount")
    public String amount; // 交易金额（+/-）

    @Expose
    @SerializedName("expressNum")
    public String expressNum; // 邮件单号

    @Expose
    @SerializedName("providerName")
    public String providerName; // 快递公司名字

    @Expose
    @SerializedName("partnerName")
    public String partnerName; // 搭档的名字

    @Expose
    @SerializedName("nickName")
    public String nickName; // 自己的名字，无实际意思

    @Expose
    @SerializedName("paymentType")
    public String paymentType; // 支付类型

    /**
     * The key is spelled blankCard, and the server must send exactly that spelling.
     */
    @Expose
    @SerializedName("blankCard")
    public String blankCard; // 银行卡

    /**
     * Together with partnerName and partnerUrl, identifies the partner shown for this transaction.
     */
    @Expose
    @SerializedName("partnerId")
    public String partnerId;

    @Expose
    @SerializedName("partnerUrl")
    public String partnerUrl;
}
