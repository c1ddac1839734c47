// Stand-in for the app's backend server, which can't be had: the sending area (express companies,
// goods types and weights, regions, address books per member and role, orders with their status,
// tracking, remarks and payment), kept in memory. The courier is outside the app: only advance()
// moves an order from waiting to running to done.
package backend;

import static backend.StubServer.empty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SendingModule {
	/** id, name, letter, tel, colour, takes orders ("1"), goods types, weights ("|" between items). */
	static final String[][] COMPANIES = {
			{ "1", "EMS", "E", "11183", "#1565C0", "0", "", "" },
			{ "2", "顺丰速运", "S", "95338", "#424242", "1", "文件|数码产品|日用品|服饰", "1公斤以内|1-3公斤|3-5公斤|5公斤以上" },
			{ "3", "申通快递", "S", "95543", "#EF6C00", "1", "文件|日用品|服饰|食品", "1公斤以内|1-5公斤|5公斤以上" },
			{ "4", "圆通速递", "Y", "95554", "#6A1B9A", "1", "文件|日用品|服饰|食品", "1公斤以内|1-5公斤|5公斤以上" },
			{ "5", "中通快递", "Z", "95311", "#00838F", "1", "文件|日用品|食品", "1公斤以内|1-5公斤|5公斤以上" } };
	/** cityId, parent id, level (1 province, 2 city, 3 district), letter, name. */
	static final String[][] REGIONS = {
			{ "11", "0", "1", "B", "北京市" }, { "1101", "11", "2", "B", "北京市" },
			{ "110105", "1101", "3", "C", "朝阳区" }, { "110108", "1101", "3", "H", "海淀区" },
			{ "44", "0", "1", "G", "广东省" }, { "4401", "44", "2", "G", "广州市" },
			{ "440106", "4401", "3", "T", "天河区" }, { "440104", "4401", "3", "Y", "越秀区" },
			{ "4403", "44", "2", "S", "深圳市" }, { "440305", "4403", "3", "N", "南山区" },
			{ "440304", "4403", "3", "F", "福田区" }, { "33", "0", "1", "Z", "浙江省" },
			{ "3301", "33", "2", "H", "杭州市" }, { "330106", "3301", "3", "X", "西湖区" } };

	/** An address-book row; fields named as OtherAddressListEntry's wire keys. */
	public static class Address {
		public String id, name, mobileNo, province, municipal, county, detail, IsDefault;
		public transient String memberId, roleType;
	}

	/** A tracking row: the app reads the text from state (order detail) or status (tracking). */
	public static class Track {
		public String time, status, state;
	}

	/** An order; fields named as AllExpressDetailEntry's and AllExpressListEntry's wire keys. */
	public static class Order {
		public String orderId, status = "0", providerId, providerName, providerTel, providerColor;
		public String postname, postmobileNo, postprovince, postmunicipal, postcounty, postdetail;
		public String acceptancename, acceptancemobileNo, acceptanceprovince, acceptancemunicipal, acceptancecounty, acceptancedetail;
		public String goodType, goodWeight, isUD = "1", createDate, expressNum = "", remarks = "";
		/** Set by the payment record (1035): amount paid, channel, the pay code and its check code. */
		public String amount = "", payType = "", payCode = "", checkCode = "";
		public ArrayList<Track> list = new ArrayList<Track>();
		public transient String memberId;
	}

	private final StubServer server;
	private final List<Address> addresses = new ArrayList<Address>();
	private final List<Order> orders = new ArrayList<Order>();
	private final Random random = new Random();
	private int lastAddressId, lastOrder;

	public SendingModule(StubServer server) {
		this.server = server;
		reg("1022", p -> companies(false));
		reg("1016", p -> companies(true));
		reg("1023", p -> {
			String[] c = company(p.get("providerId"));
			return Map.of("list", items(c, "2".equals(p.get("typeId")) ? 7 : 6));
		});
		reg("1014", p -> regions(p.get("cityType"), p.get("pId")));
		reg("1024", p -> {
			String memberId = server.accounts.member(p).memberId;
			String search = "1".equals(p.get("searchType")) ? p.get("search") : "";
			List<Address> rows = new ArrayList<Address>();
			for (Address a : addresses) {
				if (a.memberId.equals(memberId) && a.roleType.equals(p.get("roleType"))
						&& (a.name + a.mobileNo + a.detail).contains(search == null ? "" : search)) {
					rows.add(a);
				}
			}
			return Messages.page(rows, p.get("pageIndex"));
		});
		reg("1025", p -> {
			add(server.accounts.member(p).memberId, p);
			return null;
		});
		reg("1027", p -> {
			fill(address(p), p);
			return null;
		});
		reg("1026", p -> {
			addresses.remove(address(p));
			return null;
		});
		reg("1056", p -> {
			String memberId = server.accounts.member(p).memberId;
			for (Address a : addresses) {
				if (a.memberId.equals(memberId) && "1".equals(a.roleType) && "1".equals(a.IsDefault)) {
					return a;
				}
			}
			throw new Fail("暂无默认地址");
		});
		reg("1028", p -> {
			Order o = place(server.accounts.member(p).memberId, p);
			return Map.of("orderId", o.orderId, "memberId", o.memberId);
		});
		reg("1031", p -> {
			String memberId = server.accounts.member(p).memberId;
			List<Order> rows = new ArrayList<Order>();
			for (Order o : orders) {
				if (o.memberId.equals(memberId) && o.status.equals(p.get("status"))) {
					rows.add(0, o);
				}
			}
			return Messages.page(rows, p.get("pageIndex"));
		});
		reg("1030", p -> order(p, p.get("orderId")));
		reg("1029", p -> {
			Order o = order(p, p.get("orderId"));
			if (!"0".equals(o.status)) {
				throw new Fail("快递员已接单，订单不能取消");
			}
			if (!o.payCode.isEmpty()) {
				throw new Fail("订单已支付，不能取消");
			}
			move(o, "3", "订单已取消");
			return null;
		});
		reg("1032", p -> {
			Order o = order(p, p.get("orderId"));
			if (!"0".equals(o.status) && !"1".equals(o.status)) {
				throw new Fail("订单已结束，不能修改备注");
			}
			o.remarks = p.get("remark") == null ? "" : p.get("remark");
			return null;
		});
		// Records a payment the pay service has taken (OrderPayActivity, after PaymentService.pay).
		reg("1035", p -> {
			Order o = order(p, p.get("orderNo"));
			if (!"0".equals(o.status) || !o.payCode.isEmpty() || !o.providerId.equals(p.get("providerType"))) {
				throw new Fail("该订单不能支付");
			}
			try {
				if (Double.parseDouble(p.get("money")) <= 0) {
					throw new NumberFormatException();
				}
			} catch (RuntimeException e) {
				throw new Fail("支付金额错误");
			}
			o.amount = p.get("money");
			o.payType = p.get("type");
			o.payCode = String.format("%06d%06d", random.nextInt(1000000), random.nextInt(1000000));
			o.checkCode = String.format("%04d", random.nextInt(10000));
			server.wallet.addBill(o.memberId, "1", false, o.amount, o.providerName + "运费", o.orderId, WalletModule.payment(o.payType));
			return null;
		});
	}

	// ---- lookups and the courier's moves, for other modules and tests ----

	public synchronized Order order(String orderId) {
		for (Order o : orders) {
			if (o.orderId.equals(orderId)) {
				return o;
			}
		}
		return null;
	}

	public synchronized Order byExpressNum(String expressNum) {
		for (Order o : orders) {
			if (!o.expressNum.isEmpty() && o.expressNum.equals(expressNum)) {
				return o;
			}
		}
		return null;
	}

	/** Adds an address to the member's book (roleType "1" own, "2" receivers), as 1025 does. */
	public synchronized Address add(String memberId, Map<String, String> p) throws Fail {
		Address a = new Address();
		a.memberId = memberId;
		a.roleType = p.get("roleType");
		if (!"1".equals(a.roleType) && !"2".equals(a.roleType)) {
			throw new Fail("地址类型错误");
		}
		a.id = String.valueOf(++lastAddressId);
		fill(a, p);
		addresses.add(a);
		return a;
	}

	public synchronized List<Address> addresses(String memberId) {
		List<Address> rows = new ArrayList<Address>();
		for (Address a : addresses) {
			if (a.memberId.equals(memberId)) {
				rows.add(a);
			}
		}
		return rows;
	}

	/** The courier's move: a waiting order is taken (and gets its waybill number), a running one is delivered. */
	public synchronized void advance(String orderId) {
		Order o = order(orderId);
		if (o != null && "0".equals(o.status)) {
			o.expressNum = "9" + o.providerId + o.orderId;
			move(o, "1", "快递员已取件，运单号：" + o.expressNum);
		} else if (o != null && "1".equals(o.status)) {
			move(o, "2", "快件已签收");
		} else {
			throw new IllegalStateException("order " + orderId + " cannot move on");
		}
		Messages.ExpressMessage m = new Messages.ExpressMessage();
		m.expressNum = o.expressNum;
		m.orderId = o.orderId;
		m.status = o.status;
		m.postname = o.postname;
		m.postmunicipal = o.postmunicipal;
		m.acceptancename = o.acceptancename;
		m.acceptancemunicipal = o.acceptancemunicipal;
		m.providerType = o.providerId;
		m.providerColor = o.providerColor;
		m.providerName = o.providerName;
		server.messages.addExpress(o.memberId, m);
	}

	// ---- handlers' helpers ----

	private void reg(String businessType, Handler h) {
		server.register(businessType, this, h);
	}

	private List<Map<String, Object>> companies(boolean all) {
		List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
		Map<String, Object> group = null;
		for (String[] c : COMPANIES) {
			if (!all && !"1".equals(c[5])) {
				continue;
			}
			if (group == null || !group.get("letter").equals(c[2])) {
				group = new LinkedHashMap<String, Object>();
				group.put("letter", c[2]);
				group.put("expressCompanyListEntry", new ArrayList<Map<String, String>>());
				groups.add(group);
			}
			@SuppressWarnings("unchecked")
			List<Map<String, String>> list = (List<Map<String, String>>) group.get("expressCompanyListEntry");
			list.add(entry(c));
		}
		return groups;
	}

	/** The row a company list and the waybill lookup (1055) send for a company. */
	static Map<String, String> entry(String[] c) {
		return Map.of("providerId", c[0], "providerName", c[1], "providerTel", c[3], "providerType", c[0], "providerLogo", "");
	}

	/** A company that takes orders. */
	String[] company(String providerId) throws Fail {
		for (String[] c : COMPANIES) {
			if (c[0].equals(providerId) && "1".equals(c[5])) {
				return c;
			}
		}
		throw new Fail("请选择快递公司");
	}

	private static List<String> items(String[] company, int column) {
		return List.of(company[column].split("\\|"));
	}

	private List<Map<String, Object>> regions(String level, String pId) {
		List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
		for (String letter : "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("")) {
			List<Map<String, String>> cities = new ArrayList<Map<String, String>>();
			for (String[] r : REGIONS) {
				if (r[1].equals(pId) && r[2].equals(level) && r[3].equals(letter)) {
					cities.add(Map.of("cityId", r[0], "cityName", r[4]));
				}
			}
			if (!cities.isEmpty()) {
				groups.add(Map.of("letter", letter, "cityList", cities));
			}
		}
		return groups;
	}

	private Address address(Map<String, String> p) throws Fail {
		String memberId = server.accounts.member(p).memberId;
		for (Address a : addresses) {
			if (a.id.equals(p.get("addressId")) && a.memberId.equals(memberId)) {
				return a;
			}
		}
		throw new Fail("地址不存在");
	}

	private void fill(Address a, Map<String, String> p) throws Fail {
		for (String key : new String[] { "name", "mobileNo", "province", "municipal", "county", "detail" }) {
			if (empty(p.get(key))) {
				throw new Fail("请填写完整的地址信息");
			}
		}
		a.name = p.get("name");
		a.mobileNo = p.get("mobileNo");
		a.province = p.get("province");
		a.municipal = p.get("municipal");
		a.county = p.get("county");
		a.detail = p.get("detail");
		a.IsDefault = "1".equals(a.roleType) && "1".equals(p.get("isDefault")) ? "1" : "0";
		if ("1".equals(a.IsDefault)) {
			for (Address other : addresses) {
				if (other != a && other.memberId.equals(a.memberId) && "1".equals(other.roleType)) {
					other.IsDefault = "0";
				}
			}
		}
	}

	/** Places an order for the member, as 1028 does. */
	public synchronized Order place(String memberId, Map<String, String> p) throws Fail {
		String[] c = company(p.get("providerId"));
		if (!items(c, 6).contains(p.get("goodType"))) {
			throw new Fail("请选择物品类别");
		}
		if (!items(c, 7).contains(p.get("goodWeight"))) {
			throw new Fail("请选择物品重量");
		}
		if (empty(p.get("postname")) || empty(p.get("postmobileNo"))) {
			throw new Fail("请选择寄件人信息");
		}
		if (empty(p.get("acceptancename")) || empty(p.get("acceptancemobileNo")) || empty(p.get("acceptancedetail"))) {
			throw new Fail("请选择收件人地址");
		}
		Order o = new Order();
		o.memberId = memberId;
		o.orderId = Messages.now().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", ++lastOrder);
		o.providerId = c[0];
		o.providerName = c[1];
		o.providerTel = c[3];
		o.providerColor = c[4];
		o.goodType = p.get("goodType");
		o.goodWeight = p.get("goodWeight");
		o.postname = p.get("postname");
		o.postmobileNo = p.get("postmobileNo");
		o.postprovince = p.get("postprovince");
		o.postmunicipal = p.get("postmunicipal");
		o.postcounty = p.get("postcounty");
		o.postdetail = p.get("postdetail");
		o.acceptancename = p.get("acceptancename");
		o.acceptancemobileNo = p.get("acceptancemobileNo");
		o.acceptanceprovince = p.get("acceptanceprovince");
		o.acceptancemunicipal = p.get("acceptancemunicipal");
		o.acceptancecounty = p.get("acceptancecounty");
		o.acceptancedetail = p.get("acceptancedetail");
		o.remarks = p.get("comments") == null ? "" : p.get("comments");
		o.createDate = Messages.now();
		move(o, "0", "订单已提交，等待快递员接单");
		orders.add(o);
		return o;
	}

	/** The member's own order, or a Fail. */
	private Order order(Map<String, String> p, String orderId) throws Fail {
		String memberId = server.accounts.member(p).memberId;
		Order o = order(orderId);
		if (o == null || !o.memberId.equals(memberId)) {
			throw new Fail("订单不存在");
		}
		return o;
	}

	/** Sets the status and puts the tracking row first (newest first). */
	private static void move(Order o, String status, String text) {
		o.status = status;
		Track t = new Track();
		t.time = Messages.now();
		t.status = text;
		t.state = text;
		o.list.add(0, t);
	}
}
