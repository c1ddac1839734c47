/*
 * Flat row of the company list: the same provider fields as ExpressCompanyListEntry, plus the
 * letter that ExpressCompanyEntry instead keeps once per group, so each row can be sorted and
 * headed on its own.
 */
package com.ralvivia.udexpressmail.entry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An express company as one row of the company list; letter is the group it belongs to.
 */
public class CompanySortModel extends BaseEntry {

	@Expose
	@SerializedName("letter")
	public String letter;

	@Expose
	@SerializedName("providerId")
	public String providerId;

	@Expose
	@SerializedName("providerLogo")
	public String providerLogo;

	@Expose
	@SerializedName("providerName")
	public String providerName;

	@Expose
	@SerializedName("providerTel")
	public String providerTel;

	@Expose
	@SerializedName("providerType")
	public String providerType;
}
