/*
 * Holds one friend record. The Java names differ from the JSON keys, so @SerializedName maps
 * MemberName, RuddyTotal and ImgUrl onto the partner fields.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendListEntry extends BaseEntry {
	@Expose
    @SerializedName("MemberName")
    public String partnerName;
	
	@Expose
    @SerializedName("IsUD")
    public String isUD;
	
	@Expose
    @SerializedName("RuddyTotal")
    public String partnerTotal;
	
	@Expose
    @SerializedName("ImgUrl")
    public String partnerUrl;
	
}
