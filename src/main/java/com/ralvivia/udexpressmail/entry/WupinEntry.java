/*
 * Carries a plain list of strings from the list key. It starts empty, so it is not null when the
 * key is absent.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WupinEntry extends BaseEntry {
	@Expose
    @SerializedName("list")
    public ArrayList<String> list = new ArrayList<String>();
}
