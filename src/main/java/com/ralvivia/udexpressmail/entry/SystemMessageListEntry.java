/*
 * Holds one system message: its id, a newness flag, creation date, title, description and a web
 * address, all as strings.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemMessageListEntry extends BaseEntry {

    @Expose
    @SerializedName("msgId")
    public String msgId;

    /**
     * Kept as a string, so flag checks must compare text rather than a boolean.
     */
    @Expose
    @SerializedName("isNew")
    public String isNew;

    @Expose
    @SerializedName("creatDate")
    public String creatDate;

    @Expose
    @SerializedName("webUrl")
    public String webUrl;

    @Expose
    @SerializedName("describe")
    public String describe;

    @Expose
    @SerializedName("title")
    public String title;

}
