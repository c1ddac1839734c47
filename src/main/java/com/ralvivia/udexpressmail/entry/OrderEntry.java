/*
 * Holds the orderId and memberId strings that Gson reads from the keys of the same names.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderEntry extends BaseEntry {

    @Expose
    @SerializedName("orderId")
    public String orderId;
    
    @Expose
    @SerializedName("memberId")
    public String memberId;

}
