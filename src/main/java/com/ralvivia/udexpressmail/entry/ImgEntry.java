/*
 * Carries two image strings that Gson reads from the img and minimg keys.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgEntry extends BaseEntry {

    @Expose
    @SerializedName("img")
    public String img;

    @Expose
    @SerializedName("minimg")
    public String minimg;

}
