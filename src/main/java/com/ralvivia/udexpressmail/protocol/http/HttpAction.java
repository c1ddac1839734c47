/*
 * Builds the description of one HTTP request, which HttpClientRequest later executes. It holds a
 * method code, a base URL, an optional query suffix, a string form-parameter map, an optional JSON
 * body and a listener. getUrl joins the base URL and the suffix built by addUrlParam. The JSON
 * body is created lazily by getJsonParam or putJson, or replaced whole by putAll.
 * HttpClientRequest.submit reads only the method code, the parameter map and the full URL.
 */
package com.ralvivia.udexpressmail.protocol.http;

import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.utils.Logger;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpAction for http request and result
 * 
 * 
 */
public class HttpAction {
	/**
	 * These codes are what HttpClientRequest.submit switches on; any other value means no request
	 * is sent and the caller gets a failure.
	 */
	public static final int POST = 1;
	public static final int GET = 2;
	public static final int PUT = 3;
	public static final int DELETE = 4;

	private int method;
	private Boolean needParase; // Parase or not
	private String url;
	private String urlParamsString;
	private ActionListener<?> mActionListener;

	private JSONObject obj;
	private HashMap<String, String> params = new HashMap<String, String>();

	public HttpAction(HttpMethodType route) {
		this.url = route.URL;
		this.method = route.method;
		this.needParase = false;
		this.urlParamsString = "";
	}

	public HttpAction(String url, int method) {
		this.url = url;
		this.method = method;
		this.needParase = false;
		this.urlParamsString = "";
	}

	public int getMethod() {
		return method;
	}

	public String getUrl() {
		return url + urlParamsString;
	}

	public String getUrlNoParams() {
		return url;
	}

	public Boolean getNeedParase() {
		return needParase;
	}

	public void setNeedParase(Boolean needParase) {
		this.needParase = needParase;
	}

	public void setActionListener(ActionListener<?> listener) {
		mActionListener = listener;
	}

	public ActionListener<?> getActionListener() {
		return mActionListener;
	}

	public JSONObject getJson() {
		return obj;
	}

	/**
	 * Stores the given object itself, so later putJson calls change the caller's JSONObject too.
	 */
	public void putAll(JSONObject json){
		this.obj = json;
	}
	
	/**
	 * Returns null when the key is null, absent or mapped to JSON null. Creates an empty body as a
	 * side effect if none exists yet.
	 */
	public Object getJsonParam(String key) {
		if (obj == null) {
			obj = new JSONObject();
		}
		Object j = null;
		try {
			if (key != null && (obj.isNull(key) == false)) {
				j = obj.get(key);
			}
		} catch (JSONException e) {
			Logger.e(e);
		}
		return j;
	}

	/**
	 * A null value removes the key instead of storing JSON null.
	 */
	public void putJson(String key, Object value) {
		if (obj == null) {
			obj = new JSONObject();
		}
		try {
			if (value == null) {
				obj.remove(key);
			} else {
				obj.put(key, value);
			}
		} catch (JSONException e) {
			Logger.e(e);
		}
	}

	public void putParam(String key, String value) {
		params.put(key, value);
	}
	
	public void clearParam() {
		params.clear();
	}

	public HashMap<String, String> getParams() {
		return params;
	}

	/**
	 * Each call replaces the previous suffix. Values are appended as given, without URL encoding,
	 * in HashMap iteration order. For example, {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1".
	 */
	public void addUrlParam(HashMap<String, String> urlParams) {
		urlParamsString = "";
		if (urlParams != null) {
			urlParamsString += "?";
			for (String key : urlParams.keySet()) {
				urlParamsString += key + "=" + urlParams.get(key) + "&";
			}
			// Drops the trailing "&". For an empty map this also drops the lone "?", so the suffix
			// ends up "".
			urlParamsString = urlParamsString.substring(0,
					urlParamsString.length() - 1);
		}
	}

	/**
	 * Returns "" rather than "{}" when no form parameters were added.
	 */
	public String getParamsJson() {
		String res = "";
		if (params != null && params.size() > 0) {
			Gson gson = new Gson();
			res = gson.toJson(params);
		}
		return res;
	}
}
