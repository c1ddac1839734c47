/*
 * Holds one message record. Four fields take other names than their JSON keys msgid, isread,
 * occurtime and cnum, so a field can be renamed in Java without changing the key it reads. Editing
 * a @SerializedName value does change the mapping.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MsgEntry extends BaseEntry {

    @Expose
    @SerializedName("msgid")
    public String msgId;
    
    @Expose
    @SerializedName("isread")
    public String isRead;

    @Expose
    @SerializedName("source")
    public String source;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("occurtime")
    public String collectTime;

    @Expose
    @SerializedName("cnum")
    public String carNum;

    @Expose
    @SerializedName("content")
    public String content;

}
