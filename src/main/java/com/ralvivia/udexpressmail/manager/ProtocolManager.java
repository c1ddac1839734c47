/*
 * Sends HTTP requests through one encrypt-and-sign step and turns responses into typed results for
 * the action's ActionListener. submit DES-encrypts the action's JSON parameters, signs the
 * ciphertext and replaces the parameters with the signature and ciphertext. It then runs the
 * blocking client call on the queue thread pool. Client success and failure are posted through the
 * Handler created in onCreate, so onSuccess, onFailed and the listeners run on that thread.
 * onSuccess takes the result type from the listener's generic superclass. It either fills a
 * BaseEntry subclass or unwraps a JsonEntry envelope whose result 1 means success, with messages
 * for other codes looked up in error.properties.
 */
package com.ralvivia.udexpressmail.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ralvivia.udexpressmail.entry.BaseEntry;
import com.ralvivia.udexpressmail.entry.JsonEntry;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpClientRequest;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.protocol.http.client.listener.HttpResponse;
import com.ralvivia.udexpressmail.protocol.thread.Executable;
import com.ralvivia.udexpressmail.protocol.thread.ThreadHelper;
import com.ralvivia.udexpressmail.protocol.utils.MD5Util;
import com.ralvivia.udexpressmail.utils.DESUtil;
import com.ralvivia.udexpressmail.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

/**
 * 统一进行http请求和解析
 * </p>
 * 
 * 
 */
@SuppressLint("DefaultLocale")
public class ProtocolManager extends BaseManager {
	public final static int NETWORK_CONNECTED = 1;
	public final static int NETWORK_CLOSED = 2;
	public final static String NETWORK_CONNECT_ACTION = "com.velsabex.c1952d.network";
	public final static String NETWORK_DEVICE_CONNECT_ACTION = "com.velsabex.c1952d.network.Device";
	private HttpClientRequest mClient;
	private Properties errorMap;
	private Context mContext;
	private Gson gson;
	private Handler mHandler;

	@Override
	public void onCreate(Context context) {
		// The application context is kept, so this manager does not hold on to an activity.
		this.mContext = context.getApplicationContext();
		this.mHandler = new Handler();
		mClient = HttpClientRequest.getInstance();
		
		GsonBuilder gb = new GsonBuilder();
    gb.generateNonExecutableJson();
		// onSuccess parses with this plain Gson instance. The configured builder above is not
		// used.
		gson = new Gson();
	}

	/** 将map转换成对象 */
	public static Object json2Object(Map<String, Object> item, Class<?> cls) {
		Gson gson = new Gson();
		// Round trip: the map becomes a JSON string through JSONObject, and Gson then binds that
		// string to cls.
		JSONObject json = new JSONObject(item);
		return gson.fromJson(json.toString(), cls);
	}

	/** 将json字符串转换成对象 */
	public static Object json2Object(String jsonStr, Class<?> cls) {
		GsonBuilder gb = new GsonBuilder();
		gb.generateNonExecutableJson();
		Gson gson = gb.create();
		return gson.fromJson(jsonStr, cls);
	}

	/**
	 * 访问成功的数据处理
	 * </p>
	 */
	@SuppressWarnings("unchecked")
	private void onSuccess(HttpAction action, String json) {
		ActionListener<Object> liseter = (ActionListener<Object>) action.getActionListener();
		if (liseter != null) {
			Type[] types = ((ParameterizedType) liseter.getClass().getGenericSuperclass()).getActualTypeArguments();
			try {
				// 解析json数据
				if (types == null) {
					Logger.e("数据转换类型错误！");
					liseter.onFailure(-2, "数据转换类型错误！");
					return;
				}
				// Here types[0] must be a BaseEntry subclass with a no-arg constructor. The raw
				// JSON goes to its parseJson, and onSuccess fires with no result-code check.
				if (action.getNeedParase()) {
					BaseEntry base = (BaseEntry) ((Class<?>) types[0]).newInstance();
					base.parseJson(json);
					liseter.onSuccess(base);
				}else{
				JsonEntry jsonEntry = new JsonEntry();
				jsonEntry.parseJson(gson, json, types[0]);
				// Example: result 5 with an empty message looks up getError("-1", "5"), which
				// reads key "-1_5", and then calls onFailure(5, message).
				if (jsonEntry.result.intValue() == 1) {
					liseter.onSuccess(jsonEntry.data);
				} else {
					if (TextUtils.isEmpty(jsonEntry.message)) {
						jsonEntry.message = getError("-1", jsonEntry.result+"");
					}
					liseter.onFailure(jsonEntry.result, jsonEntry.message);
				}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (liseter != null) {
					liseter.onFailure(-3, "数据解析错误");
				}
			}
		}
	}

	/**
	 * The key is CMD_CODE in upper case: ("login", "e1") tries "LOGIN_E1" and then "-1_E1". The
	 * result is null if neither key exists.
	 */
	public String getError(String cmd, String code) {
		if (errorMap == null) {
			loadErrorData();
		}
		String msg = errorMap.getProperty(cmd.toUpperCase() + "_" + code.toUpperCase());
		if (TextUtils.isEmpty(msg)) {
			msg = errorMap.getProperty("-1_" + code.toUpperCase());
		}
		return msg;
	}

	public Context getContext() {
		return context;
	}

	private void loadErrorData() {
		// The map is assigned before loading, so if the asset fails to load, an empty map remains,
		// it is never reloaded, and every lookup returns null.
		errorMap = new Properties();
		InputStream assetsInput = null;
		InputStreamReader assetsStr = null;
		try {
			assetsInput = context.getResources().getAssets().open("error.properties");
			assetsStr = new InputStreamReader(assetsInput, "UTF-8");
			errorMap.load(assetsStr);
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			IOUtils.closeQuietly(assetsStr);
			IOUtils.closeQuietly(assetsInput);
		}
	}

	public void submit(HttpAction action) {
			submitWithRestful(action);
	}

	public void submitWithRestful(final HttpAction action) {
		HashMap<String, String> urlParams = new HashMap<String, String>();
		action.addUrlParam(urlParams);
		// Signature = hex MD5 of (ciphertext + hex MD5 of KEY_MIYAO). The parameter JSON must be
		// read before clearParam wipes it.
		String secretKey = MD5Util.byteArrayToHexString(MD5Util.MD5Encode(ParamsKeyConstant.KEY_MIYAO));
		String json = action.getParamsJson();
		String ciphertext = DESUtil.encode(ParamsKeyConstant.KEY_MINGWEN, json);
		// Because \s* also matches the empty string, replaceAll removes every whitespace run,
		// including line breaks in the encoded ciphertext.
		Pattern p = Pattern.compile("\\s*|\t|\r|\n");
		Matcher m = p.matcher(ciphertext);
		ciphertext = m.replaceAll("");
		String signeture = MD5Util.byteArrayToHexString(MD5Util.MD5Encode(ciphertext+secretKey));
		// After this, the action carries only the signature and ciphertext, which is also what the
		// request log below prints.
		action.clearParam();
		action.putParam(ParamsKeyConstant.KEY_SIGNATEURE, signeture);
		action.putParam(ParamsKeyConstant.KEY_CIPHERTEXT, ciphertext);
		ThreadHelper.executeInQThreadPool(new Executable<Object>() {

			@Override
			public Object execute() throws Exception {
				Logger.i("HTTP request: http url-> " + action.getUrl() + " http params->" + action.getParamsJson());
				synSubmit(action);
				return null;
			}
		}, null);
	}

	/**
	 * If mClient.submit throws, the exception is only logged, and the listener hears nothing.
	 */
	private void synSubmit(final HttpAction action) {
		try {
			mClient.submit(action, new HttpResponse() {
				
				@Override
				public void success(final String json) {
					Logger.i("HTTP resp: http url-> " + action.getUrl() + " http json->" + json);
					// handler execute
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							ProtocolManager.this.onSuccess(action, json);
						}
					});
				}

				@Override
				public void failed(final int resultCode, final String errorMessage) {
					Logger.i("HTTP resp: http url-> " + action.getUrl() + " failed->" + "resultCode:" + resultCode
									+ ",msg:" + errorMessage);
					// handler execute
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							ProtocolManager.this.onFailed(action, resultCode, errorMessage);
						}
					});
				}
			});
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	/**
	 * The code and message pass through unchanged, with no error.properties lookup.
	 */
	private void onFailed(HttpAction action, int resultCode, String errorMessage) {
		ActionListener<?> liseter = action.getActionListener();
		if (liseter != null) {
			liseter.onFailure(resultCode, errorMessage);
		}
	}

	@Override
	public void onDestroy() {
		// Later submits reach synSubmit with a null client, and the resulting exception is only
		// logged.
		mClient = null;
	}

	/**
	 * Unlike submit, this sends the action's parameters without encryption or signing, but
	 * responses go through the same onSuccess and onFailed handling.
	 */
	public void uploadFiles(final HttpAction action, final File uploadFile) {
		ThreadHelper.executeInQThreadPool(new Executable<Object>() {
			@Override
			public Object execute() throws Exception {
				upload(action, uploadFile);
				return null;
			}
		}, null);
	}

	private void upload(final HttpAction action, File uploadFile) {
		try {
			mClient.uploadFile(action, uploadFile, new HttpResponse() {

				@Override
				public void success(final String json) {
					Logger.i("HTTP resp: http url-> " + action.getUrl() + " http json->" + json);
					// handler execute
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							ProtocolManager.this.onSuccess(action, json);
						}
					});
				}

				@Override
				public void failed(final int resultCode, final String errorMessage) {
					Logger.i("HTTP resp: http url-> " + action.getUrl() + " failed->" + "resultCode:" + resultCode
									+ ",msg:" + errorMessage);
					// handler execute
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							ProtocolManager.this.onFailed(action, resultCode, errorMessage);
						}
					});
				}
			});
		} catch (Exception e) {
			Logger.e(e);
		}
	}
}
