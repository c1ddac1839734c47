/*
 * Checks the wallet and withdrawal screens, with the wallet seeded in setUp with a 50 cashback
 * income and a 12 spend. The wallet shows 50.00 income and 12.00 spending, and masks the balance
 * until the eye is tapped. Withdrawing needs a bound WeChat account and a confirm step that sends
 * an SMS code; the test reads that code from the accounts module. The tests cover success, a wrong
 * code, an amount over the limit and malformed codes, and check the balance each time.
 */
package com.ralvivia.udexpressmail.wallet;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.wallet.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.activity.MyZhangDanActivity;
import com.ralvivia.udexpressmail.ui.activity.TiXianActivity;
import com.ralvivia.udexpressmail.ui.activity.WalletActivity;
import com.ralvivia.udexpressmail.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet: totals and the hidden balance, the withdrawal check, withdrawing with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	@Before
	public void setUp() {
		login();
		wallet().addBill(memberId, "4", true, "50", "订单返现", "FX1", null);
		wallet().addBill(memberId, "1", false, "12", "顺丰速运运费", "DD1", "微信支付");
	}

	@Test
	public void walletShowsTotalsAndTheBalanceOnlyWhenAsked() {
		WalletActivity w = start(WalletActivity.class);
		waitToast("获取钱包信息成功");
		assertEquals("50.00", text(w, R.id.tv_shouru_num));
		assertEquals("12.00", text(w, R.id.tv_zhichu_num));
		assertEquals("****", text(w, R.id.tv_yuer_num));
		click(w, R.id.iv_eye);
		assertEquals("50.00", text(w, R.id.tv_yuer_num));
		// Without a bound WeChat account, the withdraw button opens the help page at
		// KEY_TIXIAN_URL instead of the withdrawal form.
		click(w, R.id.bt_tixian);
		Intent help = started(w, WebViewActivity.class);
		assertEquals(ParamsKeyConstant.KEY_TIXIAN_URL, help.getStringExtra("url"));
	}

	@Test
	public void withdrawWithTheSmsCode() {
		TiXianActivity t = openWithdrawal();
		assertEquals("昵称:微信用户", text(t, R.id.tv_yhk_content));
		assertEquals("单次最高提现50元，每周仅3次", text(t, R.id.tv_txcs));
		View pop = askCode(t, "20");
		assertEquals("20", text(pop, R.id.tv_money));
		// Typing the right code is enough, with no further tap. The screen opens the bill list and
		// closes, and 20 comes off the 50 balance.
		type(pop, R.id.et_pay_code, server().accounts.lastCode(mobile));
		started(t, MyZhangDanActivity.class);
		assertTrue(t.isFinishing());
		assertEquals("30.00", wallet().balance(memberId));
	}

	@Test
	public void withdrawRefusesAWrongCode() {
		View pop = askCode(openWithdrawal(), "20");
		String code = server().accounts.lastCode(mobile);
		// Picks a code that surely differs from the one sent: 11111 if the sent code is 00000,
		// else 00000.
		type(pop, R.id.et_pay_code, code.equals("00000") ? "11111" : "00000");
		waitToast("验证码错误");
		assertEquals("50.00", wallet().balance(memberId));
	}

	@Test
	public void withdrawChecksTheAmountAndTheCodeLength() {
		TiXianActivity t = openWithdrawal();
		// 51 is over the 50 limit per withdrawal and is refused with a toast at once.
		type(t, R.id.et_jine, "51");
		click(t, R.id.bt_ok);
		assertEquals("您输入的提现金额超过单笔提现最大金额", ShadowToast.getTextOfLatestToast());
		View pop = askCode(t, "50");
		// Neither a four-digit prefix of the real code nor a five-character code with a letter
		// withdraws anything. Only the second one's toast is checked.
		type(pop, R.id.et_pay_code, server().accounts.lastCode(mobile).substring(0, 4));
		type(pop, R.id.et_pay_code, "1234a");
		assertEquals("请输入正确的手机验证码", ShadowToast.getTextOfLatestToast());
		assertEquals("50.00", wallet().balance(memberId));
	}

	/** Binds WeChat, then opens the withdrawal screen from the wallet. */
	private TiXianActivity openWithdrawal() {
		// Binds on the backend directly, with openid "wx" plus the memberId and the nickname the
		// form then shows.
		wallet().bindWeixin(memberId, "wx" + memberId, "微信用户");
		WalletActivity w = start(WalletActivity.class);
		click(w, R.id.bt_tixian);
		return next(w, TiXianActivity.class);
	}

	/** Enters the amount and confirms; returns the code popup once the code has been sent. */
	private View askCode(TiXianActivity t, String amount) {
		// Keeps the code sent before, so the wait sees a new send and not a code left over from an
		// earlier request.
		String before = server().accounts.lastCode(mobile);
		type(t, R.id.et_jine, amount);
		click(t, R.id.bt_ok);
		View pop = popup(t).getContentView();
		waitUntil(() -> server().accounts.lastCode(mobile) != null
				&& !server().accounts.lastCode(mobile).equals(before));
		return pop;
	}
}
