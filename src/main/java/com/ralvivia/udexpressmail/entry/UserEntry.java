/*
 * Holds the member profile that Gson reads from JSON: identity, mobile number, display name,
 * avatar addresses, the hx_userId and hx_userPwd pair, and several string flags.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserEntry extends BaseEntry {

    @Expose
    @SerializedName("memberId")
    public String memberId;

    @Expose
    @SerializedName("mobileNo")
    public String mobileNo;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("imgUrl")
    public String imgUrl;

    @Expose
    @SerializedName("memberName")
    public String memberName;

    @Expose
    @SerializedName("hx_userId")
    public String hx_userId;

    @Expose
    @SerializedName("hx_userPwd")
    public String hx_userPwd;

    @Expose
    @SerializedName("thumbnailUrl")
    public String thumbnailUrl; // 下载的头像

    @Expose
    @SerializedName("ismsgNew")
    public String ismsgNew;

    @Expose
    @SerializedName("isUD")
    public String isUD; // 是否是 UD 快递员

    /**
     * The key is IsBinding with a capital I, while isUD reads a lowercase key. Gson matches keys
     * case-sensitively, so each must arrive exactly as written.
     */
    @Expose
    @SerializedName("IsBinding")
    public String IsBinding;

    @Expose
    @SerializedName("sex")
    public String sex;

    @Expose
    @SerializedName("shareNo")
    public String shareNo;
}
