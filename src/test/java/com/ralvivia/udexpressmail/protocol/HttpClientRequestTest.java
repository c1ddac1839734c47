/*
 * Runs HttpClientRequest against a local JDK HttpServer whose one context echoes the request
 * method, query and body back as UTF-8 text. Each test gets a fresh server on a free port, started
 * before the test and stopped after it. The replies show where the client put its params and how
 * it decodes replies.
 */
package com.ralvivia.udexpressmail.protocol;

import static org.junit.Assert.*;

import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpClientRequest;
import com.ralvivia.udexpressmail.protocol.http.client.listener.HttpResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client's GET, PUT, DELETE and file upload against a server that echoes method, query and body. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientRequestTest {
	private HttpServer echo;
	private String url;

	@Before
	public void startEcho() throws Exception {
		// Port 0 lets the system choose a free port, and the url is built from the port actually
		// bound.
		echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		echo.createContext("/echo", ex -> {
			String body = IOUtils.toString(ex.getRequestBody(), "UTF-8");
			String query = ex.getRequestURI().getRawQuery();
			// The reply is the method, the decoded query and the decoded body, separated by
			// spaces. A GET with name=张三 gives "GET name=张三 ", and a PUT gives "PUT  name=张三".
			byte[] reply = (ex.getRequestMethod() + " " + (query == null ? "" : URLDecoder.decode(query, "UTF-8")) + " "
					+ URLDecoder.decode(body, "UTF-8")).getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		echo.start();
		url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/echo";
	}

	@After
	public void stopEcho() {
		echo.stop(0);
	}

	private String submit(int method) {
		HttpAction action = new HttpAction(url, method);
		action.putParam("name", "张三");
		String[] got = new String[1];
		HttpClientRequest.getInstance().submit(action, new HttpResponse() {
			@Override
			public void success(String result) {
				got[0] = result;
			}

			@Override
			public void failed(int errorCode, String message) {
				fail(message);
			}
		});
		// The listener must have run before submit returns; otherwise got[0] is still null and the
		// comparison fails.
		return got[0];
	}

	@Test
	public void getPutAndDeleteSendTheirParamsInUtf8() {
		assertEquals("GET name=张三 ", submit(HttpAction.GET));
		assertEquals("PUT  name=张三", submit(HttpAction.PUT));
		// DELETE is expected to send its params as a JSON body, not as a form or a query.
		assertEquals("DELETE  {\"name\":\"张三\"}", submit(HttpAction.DELETE));
	}

	@Test
	public void uploadReadsAUtf8Reply() throws Exception {
		File file = File.createTempFile("head", ".jpg");
		Files.write(file.toPath(), "头像上传成功".getBytes(StandardCharsets.UTF_8));
		// The echo returns the uploaded body, so the reply holds the file's text only if the
		// client decodes the reply as UTF-8.
		String reply = HttpClientRequest.getInstance().upLoadFile(url, null, file);
		assertTrue(reply, reply.contains("头像上传成功"));
	}
}
