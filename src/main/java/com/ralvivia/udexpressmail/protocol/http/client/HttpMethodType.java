/*
 * Enum that pairs each endpoint with an HttpAction method code and a full URL, which
 * HttpAction(HttpMethodType) copies.
 */
package com.ralvivia.udexpressmail.protocol.http.client;

import com.ralvivia.udexpressmail.protocol.http.HttpAction;

/**
 * Api http mapping configuration
 * 
 * 
 */

public enum HttpMethodType {
	GET_DATA(HttpAction.POST, ""),
	UPLOAD_IMG(HttpAction.POST, ParamsKeyConstant.KEY_BASE_URL
			+ "/api/HeadImg");

	public String URL;
	public int method;

	private HttpMethodType(int method, String url) {
		// A null or empty URL falls back to the base URL plus "/api/index?", as GET_DATA does.
		if (url == null || url.equals("")) {
			URL = ParamsKeyConstant.KEY_BASE_URL + "/api/index?";
		} else {
			URL = url;
		}
		this.method = method;
	}
}
