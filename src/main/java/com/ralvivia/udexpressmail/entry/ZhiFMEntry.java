/*
 * Holds one coupon record: order id, coupon number, check code, company name, owner, creation
 * date, state, company colour and two amounts.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZhiFMEntry extends BaseEntry {
	@Expose
	@SerializedName("orderId")
	public String orderId;

	@Expose
	@SerializedName("couponNum")
	public String couponNum;

	@Expose
	@SerializedName("checkCode")
	public String checkCode;

	@Expose
	@SerializedName("providerName")
	public String providerName;

	@Expose
	@SerializedName("couponOwner")
	public String couponOwner;

	@Expose
	@SerializedName("creatDate")
	public String creatDate;

	@Expose
	@SerializedName("state")
	public String state;

	@Expose
	@SerializedName("providerColor")
	public String providerColor;

	/**
	 * Reads the backAmount key into the field spelled bcakAmount, so code must use that field
	 * name.
	 */
	@Expose
	@SerializedName("backAmount")
	public String bcakAmount;

	@Expose
	@SerializedName("amount")
	public String amount;
}
