/*
 * Holds order data read by Gson as strings: orderId, price, memberState, payTitle and expires.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipOrderEntry extends BaseEntry {
	@Expose
    @SerializedName("orderId")
    public String orderId;
	
	@Expose
    @SerializedName("price")
    public String price;
	
	@Expose
    @SerializedName("memberState")
    public String memberState;
	
	@Expose
    @SerializedName("payTitle")
    public String payTitle;
	
	@Expose
    @SerializedName("expires")
    public String expires;
	
}
