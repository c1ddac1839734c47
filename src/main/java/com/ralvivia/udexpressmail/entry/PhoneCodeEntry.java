/*
 * Carries the single code string that Gson reads from the code key.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneCodeEntry extends BaseEntry {

    @Expose
    @SerializedName("code")
    public String code;

}
