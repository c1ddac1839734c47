// Stand-in for the app's backend server, which can't be had: accounts, SMS codes, login, profile,
// about text, feedback, and the system-message codes (1020, 1021), all kept in memory.
package backend;

import static backend.StubServer.empty;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountModule {
	/** How long an SMS code stays valid. */
	public static final long CODE_LIFE_MS = 10 * 60 * 1000;

	public static class User {
		public String mobileNo, password, memberId, memberName, shareNo, hx_userId, hx_userPwd;
		public String sex = "0", imgUrl = "", thumbnailUrl = "", openId_wx = "", openId_qq = "";
		/** VIP state: "1" none, "2" member, "3" expired. */
		public String isUD = "1";
	}

	private static class Code {
		String code;
		long issued;
	}

	private final StubServer server;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, User> byMobile = new ConcurrentHashMap<String, User>();
	private final Map<String, User> byId = new ConcurrentHashMap<String, User>();
	/** Codes by mobile + "/" + type, and the last one sent to each mobile. */
	private final Map<String, Code> codes = new ConcurrentHashMap<String, Code>();
	private final Map<String, String> lastCodes = new ConcurrentHashMap<String, String>();
	/** Feedback texts, each {memberId, text}. */
	public final List<String[]> feedback = new CopyOnWriteArrayList<String[]>();
	public String appDescribe = "寄快递、查快递、管理地址和钱包，一个应用全部搞定。";
	public String wxCount = "kuaidi_service";
	public String serviceTel = "4000000000";
	private int lastMemberId = 10000;

	public AccountModule(StubServer server) {
		this.server = server;
		server.register("1013", p -> {
			sendCode(p.get("mobileNo"), p.get("type"));
			return null;
		});
		server.register("1001", p -> entry("2".equals(p.get("type")) ? bind(p) : registerWithCode(p)));
		server.register("1002", p -> entry(login(p)));
		server.register("1003", p -> {
			User u = byMobile(p.get("mobileNo"));
			checkPassword(p.get("password"), 6, 18);
			checkCode(u.mobileNo, "2", p.get("checkCode"));
			u.password = p.get("password");
			return null;
		});
		server.register("1004", p -> {
			User u = member(p);
			u.imgUrl = p.get("imgUrl");
			u.thumbnailUrl = p.get("thumbnailUrl");
			return null;
		});
		server.register("1005", p -> {
			User u = member(p);
			if (empty(p.get("memberName"))) {
				throw new Fail("昵称不能为空");
			}
			u.memberName = p.get("memberName");
			return null;
		});
		server.register("1006", p -> {
			User u = member(p);
			if (!"1".equals(p.get("sex")) && !"2".equals(p.get("sex"))) {
				throw new Fail("性别只能是男或女");
			}
			u.sex = p.get("sex");
			return entry(u);
		});
		server.register("1007", p -> {
			User u = member(p);
			if (!u.password.equals(p.get("oldPaw"))) {
				throw new Fail("旧密码错误");
			}
			checkPassword(p.get("newPaw"), 6, 20);
			u.password = p.get("newPaw");
			return null;
		});
		server.register("1009", p -> {
			member(p);
			return new ArrayList<String>();
		});
		server.register("1011", p -> {
			Map<String, String> about = new LinkedHashMap<String, String>();
			about.put("appDescribe", appDescribe);
			about.put("wxCount", wxCount);
			about.put("serviceTel", serviceTel);
			return about;
		});
		server.register("1051", p -> {
			User u = member(p);
			if (empty(p.get("opinionContent"))) {
				throw new Fail("反馈内容不能为空");
			}
			feedback.add(new String[] { u.memberId, p.get("opinionContent") });
			return null;
		});
		server.register("1020", p -> Messages.page(server.messages.system(member(p).memberId), p.get("pageIndex")));
		server.register("1021", p -> {
			if (!server.messages.markRead(member(p).memberId, p.get("msgType"), p.get("msgId"))) {
				throw new Fail("消息不存在");
			}
			return null;
		});
	}

	// ---- lookups used by other modules and tests ----

	public User user(String memberId) {
		return memberId == null ? null : byId.get(memberId);
	}

	public Collection<User> users() {
		return byId.values();
	}

	public User userByMobile(String mobileNo) {
		return mobileNo == null ? null : byMobile.get(mobileNo);
	}

	/** The member named by the request's memberId, or a Fail. */
	public User member(Map<String, String> params) throws Fail {
		User u = user(params.get("memberId"));
		if (u == null) {
			throw new Fail("用户不存在，请重新登录");
		}
		return u;
	}

	/** The last SMS code sent to this number (any type), or null. */
	public String lastCode(String mobileNo) {
		return lastCodes.get(mobileNo);
	}

	/** Checks the code sent to mobileNo for this type and uses it up; a wrong, expired or missing code fails. */
	public void checkCode(String mobileNo, String type, String code) throws Fail {
		Code c = codes.get(mobileNo + "/" + type);
		if (c == null) {
			throw new Fail("请先获取验证码");
		}
		if (System.currentTimeMillis() - c.issued > CODE_LIFE_MS) {
			codes.remove(mobileNo + "/" + type);
			throw new Fail("验证码已过期，请重新获取");
		}
		if (!c.code.equals(code)) {
			throw new Fail("验证码错误");
		}
		codes.remove(mobileNo + "/" + type);
	}

	/** Creates an account with this phone and password (what 1001 does once the code is checked). */
	public synchronized User register(String mobileNo, String password) throws Fail {
		checkMobile(mobileNo);
		if (byMobile.containsKey(mobileNo)) {
			throw new Fail("该手机号已注册");
		}
		User u = newUser();
		u.mobileNo = mobileNo;
		u.password = password;
		u.memberName = "用户" + mobileNo.substring(mobileNo.length() - 4);
		byMobile.put(mobileNo, u);
		return u;
	}

	/** The reply shape of UserEntry for this user. */
	public Map<String, String> entry(User u) {
		Map<String, String> e = new LinkedHashMap<String, String>();
		e.put("memberId", u.memberId);
		e.put("mobileNo", u.mobileNo);
		e.put("memberName", u.memberName);
		e.put("sex", u.sex);
		e.put("shareNo", u.shareNo);
		e.put("imgUrl", u.imgUrl);
		e.put("thumbnailUrl", u.thumbnailUrl);
		e.put("hx_userId", u.hx_userId);
		e.put("hx_userPwd", u.hx_userPwd);
		e.put("isUD", u.isUD);
		e.put("ismsgNew", server.messages.unread(u.memberId) > 0 ? "1" : "0");
		e.put("IsBinding", empty(u.mobileNo) ? "0" : "1");
		return e;
	}

	// ---- the codes' work ----

	private void sendCode(String mobileNo, String type) throws Fail {
		checkMobile(mobileNo);
		if (!"1".equals(type) && !"2".equals(type) && !"4".equals(type)) {
			throw new Fail("验证码类型错误");
		}
		if (!"1".equals(type)) {
			byMobile(mobileNo);
		}
		Code c = new Code();
		c.code = String.format("%05d", random.nextInt(100000));
		c.issued = System.currentTimeMillis();
		codes.put(mobileNo + "/" + type, c);
		lastCodes.put(mobileNo, c.code);
		System.out.println("[stub] SMS to " + mobileNo + " (type " + type + "): " + c.code);
	}

	private User registerWithCode(Map<String, String> p) throws Fail {
		checkMobile(p.get("mobileNo"));
		if (byMobile.containsKey(p.get("mobileNo"))) {
			throw new Fail("该手机号已注册");
		}
		checkPassword(p.get("password"), 6, 18);
		checkCode(p.get("mobileNo"), "1", p.get("checkCode"));
		return register(p.get("mobileNo"), p.get("password"));
	}

	/** 1001 type "2": puts the phone and password on the account of this WeChat/QQ id, or makes one. */
	private synchronized User bind(Map<String, String> p) throws Fail {
		String mobileNo = p.get("mobileNo"), wx = p.get("openId_wx"), qq = p.get("openId_qq");
		checkMobile(mobileNo);
		checkPassword(p.get("password"), 6, 18);
		if (empty(wx) && empty(qq)) {
			throw new Fail("缺少第三方账号");
		}
		User u = byOpenId(empty(wx) ? "2" : "1", empty(wx) ? qq : wx);
		User phoneUser = byMobile.get(mobileNo);
		if (u != null && !empty(u.mobileNo) && !u.mobileNo.equals(mobileNo)) {
			throw new Fail("该账号已绑定其他手机号");
		}
		if (u != null && phoneUser != null && u != phoneUser) {
			throw new Fail("该手机号已绑定其他账号");
		}
		if (u == null) {
			u = phoneUser;
		}
		if (u != null && !empty(u.mobileNo) && !u.password.equals(p.get("password"))) {
			throw new Fail("密码错误");
		}
		if (u != null && (!empty(wx) && !empty(u.openId_wx) && !u.openId_wx.equals(wx)
				|| !empty(qq) && !empty(u.openId_qq) && !u.openId_qq.equals(qq))) {
			throw new Fail("该手机号已绑定其他账号");
		}
		checkCode(mobileNo, "1", p.get("checkCode"));
		if (u == null) {
			u = register(mobileNo, p.get("password"));
		}
		u.mobileNo = mobileNo;
		u.password = p.get("password");
		byMobile.put(mobileNo, u);
		if (!empty(wx)) {
			u.openId_wx = wx;
		}
		if (!empty(qq)) {
			u.openId_qq = qq;
		}
		return u;
	}

	/** 1002: mobileNo + password, or landType ("1" WeChat, "2" QQ) + openid. */
	private User login(Map<String, String> p) throws Fail {
		if (!empty(p.get("landType"))) {
			if (empty(p.get("openid"))) {
				throw new Fail("第三方登录失败");
			}
			User u = byOpenId(p.get("landType"), p.get("openid"));
			if (u == null || empty(u.mobileNo)) {
				throw new Fail("该账号尚未绑定手机号，请先绑定", 2);
			}
			return u;
		}
		User u = byMobile(p.get("mobileNo"));
		if (!u.password.equals(p.get("password"))) {
			throw new Fail("密码错误");
		}
		return u;
	}

	private User byOpenId(String landType, String openid) throws Fail {
		if (!"1".equals(landType) && !"2".equals(landType)) {
			throw new Fail("登录方式错误");
		}
		for (User u : byId.values()) {
			if (openid.equals("1".equals(landType) ? u.openId_wx : u.openId_qq)) {
				return u;
			}
		}
		return null;
	}

	private User byMobile(String mobileNo) throws Fail {
		checkMobile(mobileNo);
		User u = byMobile.get(mobileNo);
		if (u == null) {
			throw new Fail("该手机号未注册");
		}
		return u;
	}

	private synchronized User newUser() {
		User u = new User();
		u.memberId = String.valueOf(++lastMemberId);
		u.hx_userId = "hx" + u.memberId;
		u.hx_userPwd = String.format("%08x", random.nextInt());
		do {
			u.shareNo = String.format("%06X", random.nextInt(0x1000000));
		} while (shareNoTaken(u.shareNo));
		byId.put(u.memberId, u);
		server.messages.addSystem(u.memberId, "欢迎加入", "注册成功，请阅读用户协议了解寄件和钱包服务。", server.url("/Frontweb/regeditHelp"));
		return u;
	}

	private boolean shareNoTaken(String shareNo) {
		for (User u : byId.values()) {
			if (shareNo.equals(u.shareNo)) {
				return true;
			}
		}
		return false;
	}

	private static void checkMobile(String mobileNo) throws Fail {
		if (mobileNo == null || !mobileNo.matches("1\\d{10}")) {
			throw new Fail("请输入正确的手机号码");
		}
	}

	private static void checkPassword(String password, int min, int max) throws Fail {
		if (password == null || password.length() < min || password.length() > max) {
			throw new Fail("密码长度应为" + min + "-" + max + "位");
		}
	}
}
