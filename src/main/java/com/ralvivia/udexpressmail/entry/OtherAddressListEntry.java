/*
 * Holds one address record: a name, mobile number, province, municipal, county, detail part and a
 * default flag.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherAddressListEntry extends BaseEntry {

    /**
     * Read from the lowercase id key into addressId.
     */
    @Expose
    @SerializedName("id")
    public String addressId;

    @Expose
    @SerializedName("name")
    public String name; // 姓名

    @Expose
    @SerializedName("mobileNo")
    public String mobileNo;

    @Expose
    @SerializedName("province")
    public String province;

    @Expose
    @SerializedName("municipal")
    public String municipal;

    @Expose
    @SerializedName("county")
    public String county;

    @Expose
    @SerializedName("detail")
    public String detail;

    /**
     * Read from IsDefault with a capital I. It is a string, so checks compare text such as "1",
     * not a boolean.
     */
    @Expose
    @SerializedName("IsDefault")
    public String isDefault; // 1是默认地址

}
