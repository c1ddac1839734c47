/*
 * Holds one city entry: an id and a display name, both strings read from cityId and cityName.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProvinceEntry extends BaseEntry {
	@Expose
    @SerializedName("cityId")
    public String cityId;
	
	@Expose
    @SerializedName("cityName")
    public String cityName;
}
