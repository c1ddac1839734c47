/*
 * Holds share data: a share number, a buddy total, two amount strings, and the image, title,
 * description and web address used for sharing.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareEntry extends BaseEntry {

    @Expose
    @SerializedName("shareNo")
    public String shareNo;

    @Expose
    @SerializedName("buddyTotal")
    public String buddyTotal;

    /**
     * Both key and field are spelled amuonts. The server must send exactly this spelling, whatever
     * the field is called.
     */
    @Expose
    @SerializedName("amuonts")
    public String amuonts;

    @Expose
    @SerializedName("cashBack")
    public String cashBack;

    @Expose
    @SerializedName("shareImage")
    public String shareImage;

    @Expose
    @SerializedName("shareTitle")
    public String shareTitle;

    @Expose
    @SerializedName("shareDescribe")
    public String shareDescribe;

    @Expose
    @SerializedName("shareWebUrl")
    public String shareWebUrl;

}
