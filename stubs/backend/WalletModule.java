// Stand-in for the app's backend server, which can't be had: the wallet (balance, income and expense bills,
// withdrawals to the bound WeChat account), pay codes, a partner's invite chain, parcel tracking by waybill
// number with each token's search history, and the express message list, all kept in memory.
package backend;

import static backend.StubServer.empty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WalletModule {
	/** Largest single withdrawal in whole yuan, and withdrawals allowed per week. */
	public static final int TAKE_AMOUNT = 200, TAKE_NUM = 3;
	/** What each of a new member's inviters, up to four levels up, gets back for the registration. */
	public static final String SHARE_BACK = "2.00";
	/** Share of a pay-code payment that comes back to the payer's wallet. */
	static final BigDecimal BACK_RATE = new BigDecimal("0.05");

	/** One bill; fields named as ZhangDanListEntry's and ZhangdanDetailEntry's wire keys. */
	public static class Bill {
		transient String memberId;
		transient LocalDateTime when;
		/** tradeType: 1 快递下单, 2 购买会员, 3 余额提现, 4 订单返现, 5 分享返现, 6 退款. */
		public String orderId, tradeType, expensesName, amount, creatDate, tradeDate, arrivalDate;
		/** expensesType "0" income (shown +), "1" expense (shown -); state "0" 进行中, "1" 交易完成. */
		public String expensesType, state = "1";
		public String paymentType, nickName, providerName, expressNum, partnerId, partnerName, partnerUrl, blankCard;
	}

	/** A pay code issued for one order; it pays that order once (1033). */
	private static class PayCode {
		String couponNum, orderId, checkCode, amount, backAmount, creatDate;
		boolean used;
	}

	private static class Wallet {
		BigDecimal balance = BigDecimal.ZERO.setScale(2);
		String wxgOpenId = "", nickname = "";
	}

	private final StubServer server;
	private final Map<String, Wallet> wallets = new HashMap<String, Wallet>();
	/** Every member's bills, newest first. */
	private final List<Bill> bills = new ArrayList<Bill>();
	/** Who invited each member, and when each invited member joined. */
	final Map<String, String> inviter = new LinkedHashMap<String, String>();
	private final Map<String, String> joined = new HashMap<String, String>();
	/** Tracking searches by token, newest first; rows named as SearchResultEntry's wire keys. */
	private final Map<String, List<Map<String, String>>> history = new HashMap<String, List<Map<String, String>>>();
	private final List<PayCode> payCodes = new ArrayList<PayCode>();
	private final Random random = new Random();
	private int lastId;

	public WalletModule(StubServer server) {
		this.server = server;
		reg("1039", p -> {
			String memberId = server.accounts.member(p).memberId;
			Wallet w = wallet(memberId);
			Map<String, String> e = new LinkedHashMap<String, String>();
			e.put("balanceTotal", w.balance.toPlainString());
			e.put("incomeAmount", total(memberId, "0"));
			e.put("expenseAmount", total(memberId, "1"));
			e.put("nickname", w.nickname);
			e.put("wxgOpenId", w.wxgOpenId);
			e.put("isBindWxg", w.wxgOpenId.isEmpty() ? "0" : "1");
			return List.of(e);
		});
		reg("1057", p -> {
			String memberId = server.accounts.member(p).memberId;
			Wallet w = wallet(memberId);
			Map<String, String> e = new LinkedHashMap<String, String>();
			e.put("isBindWxg", w.wxgOpenId.isEmpty() ? "0" : "1");
			e.put("isTakeNum", takenThisWeek(memberId) < TAKE_NUM ? "0" : "1");
			e.put("nickName", w.nickname);
			e.put("TakeAmount", String.valueOf(takeAmount(w)));
			e.put("TakeNum", String.valueOf(TAKE_NUM));
			return e;
		});
		reg("1059", p -> {
			checkWithdrawal(server.accounts.member(p).memberId, p.get("amount"));
			return null;
		});
		reg("1058", p -> {
			AccountModule.User u = server.accounts.member(p);
			BigDecimal amount = checkWithdrawal(u.memberId, p.get("amount"));
			if (!u.mobileNo.equals(p.get("mobileNo"))) {
				throw new Fail("手机号与账号不符");
			}
			server.accounts.checkCode(u.mobileNo, "4", p.get("checkCode"));
			Bill b = addBill(u.memberId, "3", false, amount.toPlainString(), "余额提现", "TX" + (++lastId), "余额支付");
			b.nickName = wallet(u.memberId).nickname;
			b.state = "0";
			return b;
		});
		reg("1041", p -> {
			String memberId = server.accounts.member(p).memberId, type = p.get("searchCondition");
			List<Bill> rows = new ArrayList<Bill>();
			for (Bill b : bills) {
				if (b.memberId.equals(memberId) && (empty(type) || b.tradeType.equals(type))) {
					rows.add(b);
				}
			}
			return Messages.page(rows, p.get("pageNum"));
		});
		reg("1042", p -> {
			String memberId = server.accounts.member(p).memberId;
			for (Bill b : bills) {
				if (b.memberId.equals(memberId) && b.tradeType.equals(p.get("tradeType")) && b.orderId.equals(p.get("orderId"))) {
					return b;
				}
			}
			throw new Fail("账单不存在");
		});
		reg("1043", p -> {
			String memberId = server.accounts.member(p).memberId;
			List<Map<String, String>> chain = new ArrayList<Map<String, String>>();
			for (String id = p.get("partnerId"); !memberId.equals(id); id = inviter.get(id)) {
				AccountModule.User u = server.accounts.user(id);
				if (u == null || !inviter.containsKey(id)) {
					throw new Fail("该用户不是您的伙伴");
				}
				Map<String, String> e = new LinkedHashMap<String, String>();
				e.put("memberUrl", u.imgUrl);
				e.put("memberName", u.memberName);
				e.put("regeidtDate", joined.get(id));
				chain.add(0, e);
			}
			return chain;
		});
		reg("1019", p -> Messages.page(server.messages.express(server.accounts.member(p).memberId), p.get("pageIndex")));
		reg("1040", p -> {
			String memberId = server.accounts.member(p).memberId, search = p.get("search") == null ? "" : p.get("search");
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (PayCode c : payCodes) {
				SendingModule.Order o = server.sending.order(c.orderId);
				if (o.memberId.equals(memberId) && (c.couponNum + " " + c.orderId).contains(search)) {
					Map<String, String> e = new LinkedHashMap<String, String>();
					e.put("orderId", c.orderId);
					e.put("couponNum", c.couponNum);
					e.put("checkCode", c.checkCode);
					e.put("providerName", o.providerName);
					e.put("providerColor", o.providerColor);
					e.put("couponOwner", o.providerName.contains("德邦") ? "1" : "2");
					e.put("amount", c.amount);
					e.put("backAmount", c.backAmount);
					e.put("state", c.used ? "2" : "3".equals(o.status) ? "3" : "1");
					e.put("creatDate", c.creatDate);
					rows.add(e);
				}
			}
			return Messages.page(rows, p.get("pageNum"));
		});
		reg("1033", p -> {
			String memberId = server.accounts.member(p).memberId;
			SendingModule.Order o = server.sending.order(p.get("orderId"));
			PayCode c = null;
			for (PayCode each : payCodes) {
				c = each.couponNum.equals(p.get("payCode")) && each.orderId.equals(p.get("orderId")) ? each : c;
			}
			if (c == null || !o.memberId.equals(memberId)) {
				throw new Fail("支付码不存在");
			}
			if (c.used || !o.payCode.isEmpty()) {
				throw new Fail("该订单已支付");
			}
			if (!"0".equals(o.status)) {
				throw new Fail("该订单不能支付");
			}
			c.used = true;
			o.amount = c.amount;
			o.payType = "支付码";
			o.payCode = c.couponNum;
			o.checkCode = c.checkCode;
			addBill(memberId, "1", false, c.amount, o.providerName + "运费", o.orderId, "支付码");
			Bill back = addBill(memberId, "4", true, c.backAmount, "订单返现", o.orderId, null);
			back.providerName = o.providerName;
			back.expressNum = o.expressNum;
			return o;
		});
		reg("1015", p -> history(p.get("token")));
		reg("1017", p -> {
			SendingModule.Order o = server.sending.byExpressNum(p.get("expressNum"));
			if (o == null) {
				throw new Fail("没有查到运单号" + p.get("expressNum") + "的快递信息");
			}
			if (!empty(p.get("providerType")) && !p.get("providerType").equals(o.providerId)) {
				throw new Fail("运单号与快递公司不符");
			}
			List<Map<String, String>> rows = history(p.get("token"));
			rows.removeIf(e -> e.get("expressNum").equals(o.expressNum));
			Map<String, String> e = new LinkedHashMap<String, String>();
			e.put("id", String.valueOf(++lastId));
			e.put("expressNum", o.expressNum);
			e.put("token", p.get("token"));
			e.put("companyName", o.providerName);
			e.put("providerLogo", "");
			e.put("providerTel", o.providerTel);
			e.put("companyType", o.providerId);
			e.put("createDate", Messages.now());
			rows.add(0, e);
			return Map.of("list", o.list);
		});
		reg("1055", p -> {
			SendingModule.Order o = server.sending.byExpressNum(p.get("expressNum"));
			if (o == null) {
				throw new Fail("无法识别该运单号的快递公司");
			}
			return SendingModule.entry(server.sending.company(o.providerId));
		});
	}

	// ---- used by other modules and tests ----

	/**
	 * Adds a bill, newest first. An income lands in the wallet balance; an expense leaves it only when paid
	 * from the balance (paymentType "余额支付"). Returns the bill so callers can fill its detail fields.
	 */
	public synchronized Bill addBill(String memberId, String tradeType, boolean income, String amount, String expensesName,
			String orderId, String paymentType) {
		Bill b = new Bill();
		b.memberId = memberId;
		b.when = LocalDateTime.now();
		b.orderId = orderId;
		b.tradeType = tradeType;
		b.expensesType = income ? "0" : "1";
		b.amount = money(amount).toPlainString();
		b.expensesName = expensesName;
		b.paymentType = paymentType;
		b.creatDate = b.tradeDate = b.arrivalDate = b.when.format(Messages.DATE);
		bills.add(0, b);
		Wallet w = wallet(memberId);
		if (income) {
			w.balance = w.balance.add(money(amount));
		} else if ("余额支付".equals(paymentType)) {
			w.balance = w.balance.subtract(money(amount));
		}
		return b;
	}

	/** How a bill names a pay-service channel (payment.PaymentService's weixin / alipay). */
	static String payment(String channel) {
		return "alipay".equals(channel) ? "支付宝支付" : "微信支付";
	}

	public synchronized String balance(String memberId) {
		return wallet(memberId).balance.toPlainString();
	}

	/** Binds the member's wallet to a WeChat account (done in WeChat, outside the app). */
	public synchronized void bindWeixin(String memberId, String openId, String nickname) {
		Wallet w = wallet(memberId);
		w.wxgOpenId = openId;
		w.nickname = nickname;
	}

	/**
	 * Records that inviterId's share brought memberId in, and gives each inviter up the chain (four levels at
	 * most) a share cashback bill naming the new member.
	 */
	public synchronized void addPartner(String inviterId, String memberId) {
		inviter.put(memberId, inviterId);
		joined.put(memberId, Messages.now());
		AccountModule.User u = server.accounts.user(memberId);
		String up = inviterId;
		for (int level = 0; level < 4 && up != null; level++, up = inviter.get(up)) {
			Bill b = addBill(up, "5", true, SHARE_BACK, "分享返现", "FX" + (++lastId), null);
			b.partnerId = memberId;
			b.partnerName = u.memberName;
			b.partnerUrl = u.imgUrl;
		}
	}

	/**
	 * Issues a pay code for the order, as the courier company does once it has priced the parcel; the
	 * member can pay the order with it (1033) and gets BACK_RATE of the amount back.
	 */
	public synchronized String issuePayCode(String orderId, String amount) {
		if (server.sending.order(orderId) == null) {
			throw new IllegalArgumentException("no order " + orderId);
		}
		PayCode c = new PayCode();
		c.orderId = orderId;
		c.couponNum = String.format("8%05d%06d", ++lastId, random.nextInt(1000000));
		c.checkCode = String.format("%04d", random.nextInt(10000));
		c.amount = money(amount).toPlainString();
		c.backAmount = money(amount).multiply(BACK_RATE).setScale(2, RoundingMode.HALF_UP).toPlainString();
		c.creatDate = Messages.now();
		payCodes.add(0, c);
		return c.couponNum;
	}

	// ---- the codes' work ----

	private void reg(String businessType, Handler h) {
		server.register(businessType, this, h);
	}

	private List<Map<String, String>> history(String token) {
		return this.history.computeIfAbsent(token == null ? "" : token, k -> new ArrayList<Map<String, String>>());
	}

	private Wallet wallet(String memberId) {
		return wallets.computeIfAbsent(memberId, k -> new Wallet());
	}

	private String total(String memberId, String expensesType) {
		BigDecimal sum = BigDecimal.ZERO.setScale(2);
		for (Bill b : bills) {
			if (b.memberId.equals(memberId) && b.expensesType.equals(expensesType)) {
				sum = sum.add(new BigDecimal(b.amount));
			}
		}
		return sum.toPlainString();
	}

	private int takenThisWeek(String memberId) {
		LocalDateTime monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay();
		int n = 0;
		for (Bill b : bills) {
			n += b.memberId.equals(memberId) && b.tradeType.equals("3") && !b.when.isBefore(monday) ? 1 : 0;
		}
		return n;
	}

	/** The most one withdrawal may take: the single limit, or the whole yuan of the balance when less. */
	private static int takeAmount(Wallet w) {
		return Math.min(TAKE_AMOUNT, w.balance.setScale(0, RoundingMode.DOWN).intValue());
	}

	private BigDecimal checkWithdrawal(String memberId, String amount) throws Fail {
		Wallet w = wallet(memberId);
		if (w.wxgOpenId.isEmpty()) {
			throw new Fail("请先绑定微信");
		}
		if (takenThisWeek(memberId) >= TAKE_NUM) {
			throw new Fail("您已超出提现次数");
		}
		if (amount == null || !amount.matches("[0-9]{1,9}") || Integer.parseInt(amount) <= 0) {
			throw new Fail("请输入正确的提现金额");
		}
		if (new BigDecimal(amount).compareTo(w.balance) > 0) {
			throw new Fail("余额不足");
		}
		if (Integer.parseInt(amount) > TAKE_AMOUNT) {
			throw new Fail("超过单笔提现最大金额" + TAKE_AMOUNT + "元");
		}
		return money(amount);
	}

	private static BigDecimal money(String amount) {
		return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
	}
}
