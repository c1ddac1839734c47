/*
 * Holds three unread counters as ints. Gson leaves a counter at 0 when its key is missing, and it
 * also reads numbers sent as quoted strings.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageNewCountEntry extends BaseEntry {

	@Expose
    @SerializedName("transctionMsgtotal")
    public int transctionMsgtotal;

	@Expose
    @SerializedName("systemMsgtotal")
    public int systemMsgtotal;
	
	@Expose
    @SerializedName("orderMsgtotal")
    public int orderMsgtotal;
}
