/*
 * Holds one transaction row. Its trade type, state and expense type are code strings, so checks
 * compare text such as "1" or "5", not numbers.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZhangDanListEntry extends BaseEntry {
    @Expose
    @SerializedName("orderId")
    public String orderId; // 订单号

    @Expose
    @SerializedName("tradeType")
    public String tradeType; // 1:收入 2:支出

    @Expose
    @SerializedName("state")
    public String state; // 交易状态 0:进行中 1:交易完成

    @Expose
    @SerializedName("expensesName")
    public String expensesName; // 费用名称

    /**
     * Reads the creatDate key into a field spelled createDate.
     */
    @Expose
    @SerializedName("creatDate")
    public String createDate;// 交易日期/预计到账时间

    @Expose
    @SerializedName("expensesType")
    public String expensesType; // 费用类型 0:送货费 1:代收货款/跑腿费 5:提现 8:快递佣金 11:拉CashBack补贴
    // 12:拉VIP补贴 13:收件赠送碎银子 14: 6:退款 --> 9、10

    @Expose
    @SerializedName("amount")
    public String amount; // 交易金额（+/-）

}
