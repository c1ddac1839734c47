/*
 * Holds membership details: an expiry, remaining days, two price strings, a purchase date, and
 * VipListEntry items in list.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VipEntry extends BaseEntry {

	@Expose
    @SerializedName("expires")
    public String expires;
	
	@Expose
    @SerializedName("surplusDays")
    public String surplusDays;
	
	/**
	 * The field Price is capitalised but reads the lowercase price key.
	 */
	@Expose
    @SerializedName("price")
    public String Price;
	
	@Expose
    @SerializedName("buyPrice")
    public String buyPrice;
	
	@Expose
    @SerializedName("buyDate")
    public String buyDate;
	
    /**
     * Starts empty, so a missing list key gives an empty list.
     */
    @Expose
    @SerializedName("list")
    public ArrayList<VipListEntry> list = new ArrayList<VipListEntry>();

}
