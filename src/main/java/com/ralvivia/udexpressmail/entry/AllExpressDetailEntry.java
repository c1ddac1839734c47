/*
 * Gson-mapped full detail of one order: status, express company, receiver and sender with their
 * address parts, goods, payment fields and the tracking list. Every scalar stays a String exactly
 * as sent, so numbers such as status, goodWeight or amount must be parsed by whoever uses them.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class AllExpressDetailEntry extends BaseEntry {

    @Expose
    @SerializedName("orderId")
    public String orderId;

    @Expose
    @SerializedName("status")
    public String status; // 订单状态 0-3

    @Expose
    @SerializedName("providerName")
    public String providerName; // 快递公司名字

    @Expose
    @SerializedName("providerId")
    public String providerId; // 快递公司编号

    @Expose
    @SerializedName("providerTel")
    public String providerTel; // 快递公司电话

    @Expose
    @SerializedName("acceptancename")
    public String acceptancename; // 收件人姓名

    @Expose
    @SerializedName("acceptancemobileNo")
    public String acceptancemobileNo; // 收件人电话

    /**
     * The receiver address is split into province, city, county and street detail, four keys kept
     * apart here.
     */
    @Expose
    @SerializedName("acceptanceprovince")
    public String acceptanceprovince;

    @Expose
    @SerializedName("acceptancemunicipal")
    public String acceptancemunicipal;

    @Expose
    @SerializedName("acceptancecounty")
    public String acceptancecounty;

    @Expose
    @SerializedName("acceptancedetail")
    public String acceptancedetail;

    @Expose
    @SerializedName("postname")
    public String postname; // 发件人姓名

    /**
     * The sender address uses the same four-part split as the receiver above.
     */
    @Expose
    @SerializedName("postprovince")
    public String postprovince;

    @Expose
    @SerializedName("postmunicipal")
    public String postmunicipal;

    @Expose
    @SerializedName("postcounty")
    public String postcounty;

    @Expose
    @SerializedName("postdetail")
    public String postdetail;

    @Expose
    @SerializedName("goodType")
    public String goodType; // 物品类型

    @Expose
    @SerializedName("goodWeight")
    public String goodWeight; // 物品重量

    @Expose
    @SerializedName("isUD")
    public String isUD; // 下单渠道

    @Expose
    @SerializedName("createDate")
    public String createDate; // 下单时间

    @Expose
    @SerializedName("expressNum")
    public String expressNum; // 运单号

    @Expose
    @SerializedName("remarks")
    public String remarks; // 备注

    @Expose
    @SerializedName("checkCode")
    public String checkCode; // 验证码

    @Expose
    @SerializedName("amount")
    public String amount; // 金额

    @Expose
    @SerializedName("payCode")
    public String payCode; // 支付码

    /**
     * Starts empty, so when the key is missing from the JSON the tracking list is an empty list
     * rather than null and can be iterated directly; it holds the same row type as
     * ExpressDetailEntry.
     */
    @Expose
    @SerializedName("list")
    public ArrayList<ExpressStatusListEntry> list = new ArrayList<ExpressStatusListEntry>(); // 订单追踪

}
