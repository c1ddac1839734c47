/*
 * Carries only the balanceTotal string, read by Gson from the key of the same name.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShengYuMoneyEntry extends BaseEntry {

	@Expose
    @SerializedName("balanceTotal")
    public String balanceTotal;

}
