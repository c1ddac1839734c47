/*
 * Carries five string values read from isTakeNum, isBindWxg, nickName, TakeAmount and TakeNum.
 * Gson matches keys case-sensitively, so the capitalised keys must arrive exactly as written.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IsTixianEntry extends BaseEntry {
    @Expose
    @SerializedName("isTakeNum")
    public String isTakeNum;

    @Expose
    @SerializedName("isBindWxg")
    public String isBindWxg;

    @Expose
    @SerializedName("nickName")
    public String nickName;

    @Expose
    @SerializedName("TakeAmount")
    public String TakeAmount;

    @Expose
    @SerializedName("TakeNum")
    public String TakeNum;

}
