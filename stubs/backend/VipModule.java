// Stand-in for the app's backend server, which can't be had: the VIP membership (offer and state 1050,
// purchase confirmation 1034) and each member's partners, the members who joined with their share code (1038),
// all kept in memory.
package backend;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VipModule {
	/** Membership price in yuan and how many days one purchase adds. */
	public static final String PRICE = "98", EXPIRES = "365";
	static final String[] TIPS = { "会员寄件享受运费折扣", "好友通过您的分享成为会员，您可获得返现", "会员订单由专属客服优先处理" };

	private final StubServer server;
	/** Last purchase date and the day membership ends, by memberId. */
	private final Map<String, LocalDate> bought = new HashMap<String, LocalDate>();
	private final Map<String, LocalDate> until = new HashMap<String, LocalDate>();
	private int lastOrder;

	public VipModule(StubServer server) {
		this.server = server;
		server.register("1050", p -> offer(state(server.accounts.member(p))));
		server.register("1034", p -> buy(server.accounts.member(p), p.get("money"), p.get("shareCode"), p.get("type")));
		server.register("1038", p -> {
			String memberId = server.accounts.member(p).memberId;
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (Map.Entry<String, String> e : server.wallet.inviter.entrySet()) {
				AccountModule.User u = server.accounts.user(e.getKey());
				if (e.getValue().equals(memberId) && u != null) {
					Map<String, String> row = new LinkedHashMap<String, String>();
					row.put("MemberName", u.memberName);
					row.put("IsUD", state(u).isUD);
					row.put("RuddyTotal", String.valueOf(partners(u.memberId)));
					row.put("ImgUrl", u.imgUrl);
					rows.add(row);
				}
			}
			return Messages.page(rows, p.get("pageIndex"));
		});
	}

	// ---- the codes' work ----

	/** The user with isUD brought up to date: a membership whose last day has passed becomes "3". */
	private synchronized AccountModule.User state(AccountModule.User u) {
		LocalDate end = until.get(u.memberId);
		if ("2".equals(u.isUD) && end != null && end.isBefore(LocalDate.now())) {
			u.isUD = "3";
		}
		return u;
	}

	private synchronized Map<String, Object> offer(AccountModule.User u) {
		LocalDate end = until.get(u.memberId);
		Map<String, Object> e = new LinkedHashMap<String, Object>();
		e.put("price", PRICE);
		e.put("buyPrice", PRICE);
		e.put("expires", EXPIRES);
		e.put("surplusDays", String.valueOf("2".equals(u.isUD) && end != null ? ChronoUnit.DAYS.between(LocalDate.now(), end) : 0));
		e.put("buyDate", bought.containsKey(u.memberId) ? bought.get(u.memberId).toString() : "");
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (String tip : TIPS) {
			list.add(Map.of("content", tip));
		}
		e.put("list", list);
		return e;
	}

	/** 1034, sent once the pay service took the money: membership for EXPIRES more days. */
	private synchronized Map<String, String> buy(AccountModule.User u, String money, String shareCode, String channel) throws Fail {
		if (!PRICE.equals(money)) {
			throw new Fail("支付金额与会员价格不符");
		}
		LocalDate today = LocalDate.now();
		LocalDate end = until.get(u.memberId);
		LocalDate from = "2".equals(state(u).isUD) && end != null ? end : today;
		bought.put(u.memberId, today);
		until.put(u.memberId, from.plusDays(Long.parseLong(EXPIRES)));
		u.isUD = "2";
		Map<String, String> order = new LinkedHashMap<String, String>();
		order.put("orderId", "VIP" + (++lastOrder));
		server.wallet.addBill(u.memberId, "2", false, PRICE, "U递会员", order.get("orderId"), WalletModule.payment(channel));
		// The share code of whoever brought the buyer in makes the buyer their partner, once.
		for (AccountModule.User owner : server.accounts.users()) {
			if (owner.shareNo.equalsIgnoreCase(shareCode == null ? "" : shareCode.trim()) && owner != u
					&& !server.wallet.inviter.containsKey(u.memberId)) {
				server.wallet.addPartner(owner.memberId, u.memberId);
			}
		}
		order.put("price", PRICE);
		order.put("memberState", u.isUD);
		order.put("payTitle", "U递会员");
		order.put("expires", EXPIRES);
		return order;
	}

	private int partners(String memberId) {
		int n = 0;
		for (String id : server.wallet.inviter.values()) {
			n += id.equals(memberId) ? 1 : 0;
		}
		return n;
	}
}
