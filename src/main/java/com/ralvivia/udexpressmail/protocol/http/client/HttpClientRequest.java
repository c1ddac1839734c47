/*
 * Runs blocking HTTP calls and returns the response body as a string, or null when the status is
 * not 200 or anything fails. submit picks a per-verb helper from the HttpAction method code, then
 * reports through the HttpResponse listener: a null or empty result goes to failed(0, ...) and
 * anything else to success. Each helper builds its own client and timeouts for that one call, so
 * the shared instance keeps no per-request state. File uploads take one of two multipart paths: a
 * hand-written body over HttpURLConnection in upLoadFile, or the library's MultipartEntity in
 * uploadFies, which uploadFile calls.
 */
package com.ralvivia.udexpressmail.protocol.http.client;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.HttpDeleteWithParams;
import com.ralvivia.udexpressmail.protocol.http.client.listener.HttpResponse;
import com.ralvivia.udexpressmail.protocol.utils.Logger;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/*
 * 发起请求
 */
@SuppressLint("DefaultLocale")
public class HttpClientRequest {
	private static final String PREFIX = "--";
	/** 换行 */
	private static final String LINE_END = "\r\n";
	/**
	 * Chosen once when the class loads, so every multipart body written by upLoadFile in this
	 * process uses the same boundary.
	 */
	private static final String BOUNDARY = UUID.randomUUID().toString();
	private static HttpClientRequest instance = null;

	public static final String RESPONSE_NULL = "-1";
	public static final String FILE_ERROR = "8";
	public static final String SOCKET_TIMEOUT = "7";
	public static final String NET_ERROR = "9";

	private HttpClientRequest() {

	}

	/**
	 * Creates the instance on first call and returns the same one afterwards.
	 */
	public static HttpClientRequest getInstance() {
		if (instance == null) {
			instance = new HttpClientRequest();
		}
		return instance;
	}

	/**
	 * Runs on the caller's thread and blocks until the helper returns. GET passes the form map as
	 * query parameters, DELETE sends it as a JSON body, and POST and PUT send it as a form-encoded
	 * body.
	 */
	public void submit(HttpAction action, HttpResponse listener) {
		String results = null;
		switch (action.getMethod()) {
		case HttpAction.POST:
			results = uploadRefPostReq(action.getParams(), action.getUrl());
			break;
		case HttpAction.GET:
			results = uploadRefGetReq(action.getParams(), action.getUrl());
			break;
		case HttpAction.PUT:
			results = uploadRefPutReq(action.getParams(), action.getUrl());
			break;
		case HttpAction.DELETE:
			results = uploadRefDeleteReq(action.getParams(), action.getUrl());
			break;
		}

		// TextUtils.isEmpty is true both for null, which means an error or a non-200 status, and
		// for an empty 200 body. Both cases are reported as failure with a fixed "server did not
		// respond" message.
		if (TextUtils.isEmpty(results)) {
			listener.failed(0, "服务器无响应");
		} else {
			listener.success(results);
		}
	}

	/**
	 * Only the "userid" entry of the action's parameters is sent; it goes with the file as the
	 * "headimg" part via uploadFies.
	 */
	public void uploadFile(HttpAction action, File uploadFile,
			HttpResponse listener) {
		String result = uploadFies(uploadFile,
				action.getParams().get("userid"), action.getUrl());

		if (TextUtils.isEmpty(result)) {
			listener.failed(0, "服务器无响应");
		} else {
			listener.success(result);
		}
	}

	/**
	 * android上传文件到服务器
	 * 
	 * @param httpurl
	 *            请求的url
	 * @param param
	 *            表单参数
	 * @param file
	 *            需要上传的文件
	 * @return 返回响应的内容
	 */
	public String upLoadFile(String httpurl, Map<String, String> param,
			File file) {
		// Writes the multipart body by hand. Each form field comes first, then the single file
		// part, then the closing delimiter. Returns null on a non-200 status and on a malformed
		// URL or I/O error, since both catch blocks swallow the exception.
		String result = null;
		try {
			int readTimeOut = 10 * 1000; // 设置超时的时间
			int connectTimeout = 10 * 1000; // 设置链接超时的时间
			URL url = new URL(httpurl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(readTimeOut);
			conn.setConnectTimeout(connectTimeout);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Charset", "utf-8");
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
			// The boundary in this header must match the separator lines written below; otherwise
			// the server cannot split the parts.
			conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="
					+ BOUNDARY);

			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			// Each field becomes a separator, a disposition header, a blank line and the value.
			// For key userid and value 42 that is "--B\r\nContent-Disposition: form-data;
			// name=\"userid\"\r\n\r\n42\r\n", with B being BOUNDARY.
			if (param != null && param.size() > 0) {
				Iterator<String> it = param.keySet().iterator();
				while (it.hasNext()) {
					StringBuffer sb = new StringBuffer();
					String key = it.next();
					String value = param.get(key);
					sb.append(PREFIX).append(BOUNDARY)
							.append(LINE_END);

					sb.append(
							"Content-Disposition: form-data; name=\"" + key
									+ "\"").append(LINE_END);
					sb.append(LINE_END);
					sb.append(value).append(LINE_END);
					// String.getBytes() uses the platform default charset, not the utf-8 named in
					// the Charset header.
					dos.write(sb.toString().getBytes());
				}
			}

			int i = 0;
			int len = 0;
			int curLen = 0;
			int alllenth = 0;
			byte[] bytes = new byte[1024];
			alllenth += file.length();

			StringBuffer sb = new StringBuffer();
			// The file part is always named "headimg" and always labelled image/pjpeg, whatever
			// the file holds.
			sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
			sb.append("Content-Disposition:form-data; name=" + "\"headimg\"; "
					+ "filename=\"" + file.getName() + "\"" + LINE_END);
			sb.append("Content-Type:image/pjpeg" + LINE_END);
			sb.append("\r\n");
			dos.write(sb.toString().getBytes());
			InputStream is = new FileInputStream(file);
			while ((len = is.read(bytes)) != -1) {
				curLen += len;
				dos.write(bytes, 0, len);
			}
			is.close();
			// A CRLF ends the file data. The final delimiter is the boundary with "--" on both
			// sides, which tells the server that no parts follow.
			dos.write(LINE_END.getBytes());
			byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END)
					.getBytes();
			dos.write(end_data);
			dos.flush();
			/**
			 * 获取响应码 200=成功 当响应成功，获取响应的流
			 */
			int res = conn.getResponseCode();
			// Reads the whole body as UTF-8, but only for status 200.
			if (res == 200) {
				InputStream input = conn.getInputStream();
				result = IOUtils.toString(input, "UTF-8");
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		return result;
	}

	@SuppressWarnings("resource")
	public String uploadFies(File uploadFile, String userId, String url) {
		// Uses the library's MultipartEntity with a "userid" text part and a "headimg" file part.
		// A 30-second connect and read timeout is set on the request's parameters rather than on
		// the client.
		String reStr = null;
		HttpParams httpParams = new BasicHttpParams();
		org.apache.http.params.HttpConnectionParams.setConnectionTimeout(
				httpParams, 30000);
		org.apache.http.params.HttpConnectionParams.setSoTimeout(httpParams,
				30000);

		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);
		post.setParams(httpParams);
		try {

			BufferedReader br = null;
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			entity.addPart("userid", new StringBody(
					userId));
			entity.addPart("headimg", new FileBody(uploadFile));

			post.setEntity(entity);
			org.apache.http.HttpResponse response = client.execute(post);
			InputStream is = null;
			// 获取响应码
			int status = response.getStatusLine().getStatusCode();
			// A body is read only for status 200. It is un-gzipped when the response entity's
			// Content-Encoding header says gzip.
			if (status == 200) {
				StringBuilder stringBuilder = new StringBuilder();
				try {
					HttpEntity responseEntity = response.getEntity();
					if (responseEntity != null) {
						// 尝试解析gzip
						if (responseEntity.getContentEncoding() != null
								&& "gzip".equalsIgnoreCase(responseEntity
										.getContentEncoding().getValue())) {
							is = new GZIPInputStream(new BufferedInputStream(
									responseEntity.getContent()));
							br = new BufferedReader(new InputStreamReader(is));
						} else {
							is = responseEntity.getContent();
							br = new BufferedReader(new InputStreamReader(is));
						}

						// 读取返回的数据
						String tempStr = null;
						// readLine strips line terminators, so a multi-line body comes back joined
						// with no newlines.
						while ((tempStr = br.readLine()) != null) {
							stringBuilder.append(tempStr);
						}
						reStr = stringBuilder.toString();
					}
				} finally {
					IOUtils.closeQuietly(br);
					IOUtils.closeQuietly(is);
				}
			}
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			// Runs on success and failure alike: it aborts the request and shuts down this call's
			// connection manager, so the per-call client leaves no open connections.
			if (post != null) {
				post.abort();
			}
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return reStr;
	}

	/**
	 * Sends a UTF-8 form-encoded POST and asks for gzip. It builds a client with a thread-safe
	 * connection manager for http on port 80 and https on port 443, with 15-second connect and
	 * read timeouts. The cleanup in finally releases that client after every call.
	 */
	public String uploadRefPostReq(Map<String, String> params, String url) {
		String reStr = null;
		HttpPost method = null;
		HttpClient client = null;
		try {
			method = new HttpPost(url);
			method.setHeader("Accept-Encoding", "gzip");
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			if (params != null && params.size() > 0) {
				for (String key : params.keySet()) {
					// Entries whose value is null are left out of the form, not sent as empty
					// values.
					if (params.get(key) != null) {
						parameters.add(new BasicNameValuePair(key, params.get(
								key).toString()));
					}
				}
			}
			// An empty or null map still sets a form entity, just an empty one.
			method.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));

			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
			HttpConnectionParams.setSoTimeout(httpParams, 15000);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			client = new DefaultHttpClient(new ThreadSafeClientConnManager(
					httpParams, schemeRegistry), httpParams);

			org.apache.http.HttpResponse httpResponse = client.execute(method);
			// 获取响应码
			int status = httpResponse.getStatusLine().getStatusCode();
			// The response handling matches uploadFies: gzip is decided from the response entity,
			// and lines are joined without newlines.
			if (status == 200) {
				InputStream is = null;
				BufferedReader br = null;
				StringBuilder stringBuilder = new StringBuilder();
				try {

					HttpEntity entity = httpResponse.getEntity();
					if (entity != null) {

						// 尝试解析gzip
						if (entity.getContentEncoding() != null
								&& "gzip".equalsIgnoreCase(entity
										.getContentEncoding().getValue())) {
							is = new GZIPInputStream(new BufferedInputStream(
									entity.getContent()));
							br = new BufferedReader(new InputStreamReader(is));
						} else {
							is = entity.getContent();
							br = new BufferedReader(new InputStreamReader(is));
						}

						// 读取返回的数据
						String tempStr = null;
						while ((tempStr = br.readLine()) != null) {
							stringBuilder.append(tempStr);
						}
						reStr = stringBuilder.toString();
					}
				} finally {
					IOUtils.closeQuietly(br);
					IOUtils.closeQuietly(is);
				}
			}
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			if (method != null) {
				method.abort();
			}
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return reStr;
	}

	/**
	 * PUT that sends params as a form-encoded UTF-8 body. Returns null on a non-200 status or on
	 * error.
	 */
	public String uploadRefPutReq(Map<String, String> params, String url) {
		String reStr = null;
		try {
			HttpPut method = new HttpPut(url);
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
			HttpConnectionParams.setSoTimeout(httpParams, 15000);

			// With no parameters no entity is set, so the PUT goes out with an empty body.
			if (params != null && params.size() > 0) {
				List<NameValuePair> parameters = new ArrayList<NameValuePair>();
				Iterator<String> it = params.keySet().iterator();
				while (it.hasNext()) {
					String name = it.next();
					String value = params.get(name);
					parameters.add(new BasicNameValuePair(name, value));
				}
				method.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			}
			// A new client is created for each call, using only the 15-second limits; no scheme
			// registry is supplied here.
			HttpClient client = new DefaultHttpClient(httpParams);
			org.apache.http.HttpResponse httpResponse = client.execute(method);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String encode = "utf-8";
				if (method.getFirstHeader("Content-Encoding") != null) {
					encode = method.getFirstHeader("Content-Encoding")
							.getValue();
				}
				if (encode.toLowerCase().indexOf("gzip") > -1) {
					GZIPInputStream gzin = new GZIPInputStream(httpResponse
							.getEntity().getContent());
					reStr = IOUtils.toString(gzin, "utf-8");
					if (gzin != null) {
						gzin.close();
					}
				} else {
					// EntityUtils.toString uses the charset declared in the entity's Content-Type
					// when there is one, and encode only as the fallback.
					reStr = EntityUtils.toString(httpResponse.getEntity(),
							encode);
				}
			}
		} catch (Exception e) {
			Logger.e(e);
		}

		return reStr;
	}

	@SuppressLint("DefaultLocale")
	public String uploadRefGetReq(Map<String, String> params, String url) {
		String reStr = null;
		try {
			// GET request with 15-second connect and read timeouts. The response is decoded the
			// same way as in uploadRefPutReq.
			HttpGet method = new HttpGet(url);

			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
			HttpConnectionParams.setSoTimeout(httpParams, 15000);

			if (params != null && params.size() > 0) {
				List<NameValuePair> query = new ArrayList<NameValuePair>();
				Iterator<String> it = params.keySet().iterator();
				while (it.hasNext()) {
					String name = it.next();
					String value = params.get(name);
					query.add(new BasicNameValuePair(name, value));
				}
				method.setURI(URI.create(url + (url.indexOf('?') < 0 ? "?" : "&")
						+ URLEncodedUtils.format(query, "UTF-8")));
			}

			HttpClient client = new DefaultHttpClient(httpParams);
			org.apache.http.HttpResponse httpResponse = client.execute(method);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String encode = "utf-8";
				if (method.getFirstHeader("Content-Encoding") != null) {
					encode = method.getFirstHeader("Content-Encoding")
							.getValue();
				}
				if (encode.toLowerCase().indexOf("gzip") > -1) {
					GZIPInputStream gzin = new GZIPInputStream(httpResponse
							.getEntity().getContent());
					reStr = IOUtils.toString(gzin, "utf-8");
					if (gzin != null) {
						gzin.close();
					}
				} else {
					reStr = EntityUtils.toString(httpResponse.getEntity(),
							encode);
				}
			}
		} catch (Exception e) {
			Logger.e(e);
		}
		return reStr;

	}

	/**
	 * DELETE whose parameters go as a JSON body through HttpDeleteWithParams. It is built with the
	 * same scheme registry and 15-second limits as uploadRefPostReq.
	 */
	public String uploadRefDeleteReq(Map<String, String> params, String url) {
		String reStr = null;
		try {
			HttpDeleteWithParams method = new HttpDeleteWithParams(url);
			// Declares the body as UTF-8 JSON to match the entity built below.
			method.setHeader("Content-Type", "application/json; charset=UTF-8");
			method.setHeader("X-Requested-With", "XMLHttpRequest");
			Gson gson = new Gson();
			// Gson writes the map as a JSON object, so {id=5} gives {"id":"5"}. A null map
			// serializes to the text "null".
			String paramsJsonStr = gson.toJson(params);
			StringEntity stringEntity = new StringEntity(paramsJsonStr, "UTF-8");
			method.setEntity(stringEntity);
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
			HttpConnectionParams.setSoTimeout(httpParams, 15000);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			HttpClient client = new DefaultHttpClient(
					new ThreadSafeClientConnManager(httpParams,
							schemeRegistry), httpParams);
			org.apache.http.HttpResponse httpResponse = client.execute(method);
			// 获取响应码
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String encode = "utf-8";
				if (method.getFirstHeader("Content-Encoding") != null) {
					encode = method.getFirstHeader("Content-Encoding")
							.getValue();
				}
				if (encode.toLowerCase().indexOf("gzip") > -1) {
					GZIPInputStream gzin = new GZIPInputStream(
							httpResponse.getEntity().getContent());
					reStr = IOUtils.toString(gzin, "utf-8");
					if (gzin != null) {
						gzin.close();
					}
				} else {
					reStr = EntityUtils.toString(
							httpResponse.getEntity(), encode);
				}
			}
		} catch (Exception e) {
			Logger.e(e);
		}
		return reStr;
	}

}
