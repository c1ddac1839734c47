/*
 * Holds seven string values read from JSON: appid, partnerid, prepayid, noncestr, timestamp,
 * package and sign.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeiXinOrderEntry extends BaseEntry {

	@Expose
    @SerializedName("appid")
    public String appid;
	
	@Expose
    @SerializedName("partnerid")
    public String partnerid;
	
	@Expose
    @SerializedName("prepayid")
    public String prepayid;
	
	@Expose
    @SerializedName("noncestr")
    public String noncestr;
	
	@Expose
    @SerializedName("timestamp")
    public String timestamp;
	
	@Expose
    @SerializedName("package")
    public String packageValue;
	
	@Expose
    @SerializedName("sign")
    public String sign;

}
