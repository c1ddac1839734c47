/*
 * Holds six balance and account strings. Each starts as an empty string, so a key missing from the
 * JSON gives "" rather than null and callers can display it without a null check.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QianbaoEntry extends BaseEntry {

	@Expose
    @SerializedName("balanceTotal")
    public String balanceTotal = "";

	@Expose
    @SerializedName("incomeAmount")
    public String incomeAmount = "";
	
	@Expose
    @SerializedName("expenseAmount")
    public String expenseAmount = "";
	
	@Expose
    @SerializedName("nickname")
    public String nickname = "";
	
	@Expose
    @SerializedName("wxgOpenId")
    public String wxgOpenId = "";
	
	@Expose
    @SerializedName("isBindWxg")
    public String isBindWxg = "";

}
