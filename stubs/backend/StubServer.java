// Stand-in for the app's backend server, which can't be had. It answers the app's encrypted form
// posts (POST /api/index?), the avatar upload (POST /api/HeadImg), the images it stores (GET /img/<name>)
// and the help pages (GET /Frontweb/<page>), all from state kept in memory by the area modules.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;

public class StubServer {
	public static final int DEFAULT_PORT = 18089;
	static final String KEY_MINGWEN = "D41D8CD9";
	static final String KEY_MIYAO = "YOUR_SECRET_KEY";
	/** Help pages under /Frontweb/: name, title, text. */
	static final String[][] PAGES = {
			{ "regeditHelp", "用户协议", "注册即表示您同意按本协议使用寄件、查件和钱包服务。" },
			{ "seviceInfo", "会员帮助", "会员在有效期内下单可享受返现和专属优惠。" },
			{ "memberBuyHelp", "会员购买协议", "会员费用支付成功后立即生效，有效期内不予退还。" },
			{ "takeInfo", "微信绑定说明", "提现前请先绑定微信账号，提现金额将转入该微信账号。" },
			{ "shareHelp", "分享帮助", "好友购买会员时填写您的邀请码后，您可获得分享返现。" } };

	private static StubServer instance;

	public final Messages messages = new Messages();
	public final AccountModule accounts;
	public final WalletModule wallet;
	public final SendingModule sending;
	/** Base address of the links this server hands out, e.g. http://127.0.0.1:18089 */
	public final String base;
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	/** A handler here answers only the next request of its business type, in place of the registered one (a test's failed or empty reply). */
	public final Map<String, Handler> once = new ConcurrentHashMap<String, Handler>();
	private final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
	private final Gson gson = new Gson();
	private final HttpServer http;

	public static synchronized StubServer get() {
		if (instance == null) {
			String base = System.getProperty("udexpress.base_url", "http://127.0.0.1:" + DEFAULT_PORT);
			int port = URI.create(base).getPort();
			instance = new StubServer(port < 0 ? DEFAULT_PORT : port, base);
		}
		return instance;
	}

	public static void main(String[] args) {
		if (args.length > 0) {
			int port = Integer.parseInt(args[0]);
			instance = new StubServer(port, "http://127.0.0.1:" + port);
		} else {
			get();
		}
		System.out.println("[stub] listening on " + instance.base);
	}

	public StubServer(int port, String base) {
		this.base = base.replaceAll("/+$", "");
		accounts = new AccountModule(this);
		wallet = new WalletModule(this);
		sending = new SendingModule(this);
		new VipModule(this);
		try {
			// A server started by an earlier class loader (another Robolectric sandbox) holds the port.
			Object old = System.getProperties().get("udexpress.stub.http");
			if (old instanceof HttpServer) {
				((HttpServer) old).stop(0);
			}
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new IllegalStateException("stub server cannot listen on port " + port, e);
		}
		http.createContext("/api/index", ex -> answer(ex, index(read(ex))));
		http.createContext("/api/HeadImg", ex -> answer(ex, headImg(ex.getRequestHeaders().getFirst("Content-Type"), read(ex))));
		http.createContext("/img/", ex -> send(ex, images.get(ex.getRequestURI().getPath().substring(5)), "image/png"));
		http.createContext("/Frontweb/", ex -> send(ex, page(ex.getRequestURI().getPath().substring(10)), "text/html; charset=utf-8"));
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
		System.getProperties().put("udexpress.stub.http", http);
	}

	public void register(String businessType, Handler h) {
		handlers.put(businessType, h);
	}

	/** Registers h to run holding lock, the module whose state it reads and changes (tests call the module too). */
	void register(String businessType, Object lock, Handler h) {
		register(businessType, p -> {
			synchronized (lock) {
				return h.handle(p);
			}
		});
	}

	static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	/** The address of a path on this server, e.g. url("/Frontweb/regeditHelp"). */
	public String url(String path) {
		return base + path;
	}

	/** Keeps the bytes and returns the URL that serves them. */
	public String putImage(String name, byte[] bytes) {
		images.put(name, bytes);
		return url("/img/" + name);
	}

	// ---- POST /api/index? ----

	private Map<String, Object> index(byte[] body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		String cipherText = form.get("cipherText");
		if (cipherText == null || !md5hex(cipherText + md5hex(KEY_MIYAO)).equals(form.get("signature"))) {
			return envelope(0, "签名错误", null);
		}
		Map<String, String> params = new HashMap<String, String>();
		try {
			JsonObject json = JsonParser.parseString(decode(cipherText)).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : json.entrySet()) {
				if (!e.getValue().isJsonNull()) {
					params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
				}
			}
		} catch (RuntimeException e) {
			return envelope(0, "参数解析错误", null);
		}
		String businessType = params.get("businessType");
		System.out.println("[stub] " + businessType + (params.containsKey("memberId") ? " member " + params.get("memberId") : ""));
		Handler h = once.containsKey(businessType) ? once.remove(businessType) : handlers.get(businessType);
		if (h == null) {
			return envelope(0, "未知的业务类型: " + businessType, null);
		}
		try {
			synchronized (this) {
				return envelope(1, "", h.handle(params));
			}
		} catch (Fail f) {
			return envelope(f.result, f.getMessage(), null);
		} catch (RuntimeException e) {
			return envelope(0, "服务器错误: " + e, null);
		}
	}

	private Map<String, Object> envelope(int result, String msg, Object data) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("Result", result);
		reply.put("Msg", msg);
		if (data != null) {
			reply.put("Data", encode(gson.toJson(data)));
		}
		return reply;
	}

	// ---- POST /api/HeadImg (multipart: userid, headimg) ----

	private Map<String, Object> headImg(String contentType, byte[] body) {
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
		if (!b.find()) {
			return envelope(0, "不是文件上传", null);
		}
		// ISO-8859-1 maps bytes to chars one to one, so the file bytes survive the round trip.
		String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
		Map<String, String> parts = new HashMap<String, String>();
		String fileName = "";
		for (String part : text.split(Pattern.quote("\r\n--" + b.group(1)))) {
			int head = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (head < 0 || !name.find() || name.start() > head) {
				continue;
			}
			parts.put(name.group(1), part.substring(head + 4));
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
			if (file.find()) {
				fileName = file.group(1);
			}
		}
		String userid = parts.get("userid");
		System.out.println("[stub] HeadImg member " + userid);
		if (userid == null || accounts.user(userid) == null) {
			return envelope(0, "用户不存在", null);
		}
		if (parts.get("headimg") == null || parts.get("headimg").isEmpty()) {
			return envelope(0, "没有收到图片", null);
		}
		byte[] bytes = parts.get("headimg").getBytes(StandardCharsets.ISO_8859_1);
		String name = "head" + userid + "_" + images.size();
		String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
		Map<String, String> entry = new LinkedHashMap<String, String>();
		entry.put("img", putImage(name + ext, bytes));
		entry.put("minimg", putImage(name + "_min.png", thumbnail(bytes)));
		return envelope(1, "", List.of(entry));
	}

	/** A copy at most 100 pixels wide and high, or the same bytes when they are no readable image. */
	private static byte[] thumbnail(byte[] bytes) {
		try {
			BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
			if (img == null) {
				return bytes;
			}
			double scale = Math.min(1.0, 100.0 / Math.max(img.getWidth(), img.getHeight()));
			int w = Math.max(1, (int) (img.getWidth() * scale));
			int h = Math.max(1, (int) (img.getHeight() * scale));
			BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			small.getGraphics().drawImage(img.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(small, "png", out);
			return out.toByteArray();
		} catch (IOException e) {
			return bytes;
		}
	}

	// ---- GET /Frontweb/<page> ----

	private static byte[] page(String name) {
		for (String[] p : PAGES) {
			if (p[0].equals(name)) {
				return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p[1] + "</title></head><body><h1>" + p[1]
						+ "</h1><p>" + p[2] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	// ---- HTTP plumbing ----

	private static byte[] read(HttpExchange ex) throws IOException {
		return ex.getRequestBody().readAllBytes();
	}

	private void answer(HttpExchange ex, Map<String, Object> reply) throws IOException {
		send(ex, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
	}

	private static void send(HttpExchange ex, byte[] bytes, String type) throws IOException {
		if (bytes == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	// ---- crypto shared with the app: DES/CBC/PKCS5Padding, key and IV = KEY_MINGWEN, Base64; MD5 hex ----

	static String encode(String plain) {
		try {
			return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String decode(String base64) {
		try {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalArgumentException("undecipherable text", e);
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		byte[] key = KEY_MINGWEN.getBytes(StandardCharsets.UTF_8);
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
		return c;
	}

	static String md5hex(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
