/*
 * Holds one parcel search result. The companyName and companyType keys are read into providerName
 * and providerType, and the other fields use keys of their own names.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResultEntry extends BaseEntry {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("expressNum")
    public String expressNum;

    @Expose
    @SerializedName("token")
    public String token; // 首字母颜色

    @Expose
    @SerializedName("companyName")
    public String providerName;

    @Expose
    @SerializedName("providerLogo")
    public String providerLogo;

    @Expose
    @SerializedName("providerTel")
    public String providerTel;

    @Expose
    @SerializedName("companyType")
    public String providerType;

    /**
     * The key here is spelled createDate, unlike the creatDate key read by
     * ExpressMessageListEntry.
     */
    @Expose
    @SerializedName("createDate")
    public String createDate;

}
