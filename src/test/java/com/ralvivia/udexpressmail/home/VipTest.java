/*
 * Tests the VIP page for non-members, expired members and current members, and the pay screen it
 * opens. Membership is read from the stored member type and from the server record. A purchase
 * succeeds only while the payment double's paid flag is on, and the teardown resets that flag.
 * Expected labels are built from VipModule's price and term.
 */
package com.ralvivia.udexpressmail.home;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.PayTimeActivity;
import com.ralvivia.udexpressmail.ui.activity.PayVipActivity;
import com.ralvivia.udexpressmail.ui.activity.VipActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import backend.VipModule;
import payment.PaymentService;

/** The VIP page's states, and buying membership through the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * The paid flag is shared between tests, so it is reset here to keep a paid test from making a
	 * later purchase succeed.
	 */
	@After
	public void unpaid() {
		PaymentService.setPaid(false);
	}

	private static VipActivity openVip() {
		VipActivity vip = start(VipActivity.class);
		// The content view becomes visible only after the page's data loads, so labels are read
		// only after that.
		waitUntil(() -> vip.findViewById(R.id.sv_vip).getVisibility() == View.VISIBLE);
		return vip;
	}

	/** Opens the VIP page as a non-member and follows its buy button to the pay screen. */
	private static PayVipActivity openPay() {
		VipActivity vip = openVip();
		click(vip, R.id.btn_pay);
		PayVipActivity pay = next(vip, PayVipActivity.class);
		assertEquals(VipModule.PRICE + "元", text(pay, R.id.tv_price));
		assertEquals(VipModule.EXPIRES + "天", text(pay, R.id.tv_day));
		return pay;
	}

	@Test
	public void nonMemberSeesTheOfferAndExpiredMemberRenews() {
		login();
		VipActivity vip = openVip();
		assertEquals("立即购买", text(vip, R.id.btn_pay));
		assertEquals(VipModule.PRICE, text(vip, R.id.tv_money));
		assertEquals("/" + VipModule.EXPIRES, text(vip, R.id.tv_days));
		assertEquals(View.GONE, vip.findViewById(R.id.tv_shengyu).getVisibility());
		assertFalse(text(vip, R.id.tv_tip3).isEmpty());
		// The agreement starts ticked. One tap unticks it, so buying is refused with a toast and
		// nothing starts; a second tap ticks it again.
		click(vip, R.id.im_xieyi);
		click(vip, R.id.btn_pay);
		waitToast("请同意U递会员购买协议！");
		assertNull(shadowOf(vip).getNextStartedActivity());
		click(vip, R.id.im_xieyi);
		click(vip, R.id.btn_pay);
		Intent buy = started(vip, PayVipActivity.class);
		// Status 1 marks a first purchase. With member type "3" the page shows expired and passes
		// status 3.
		assertEquals(1, buy.getIntExtra("status", 0));
		assertEquals(VipModule.PRICE, buy.getStringExtra("money"));

		SharedPreferencesUtils.saveHYtype(ctx, "3");
		VipActivity expired = openVip();
		assertEquals("已过期", text(expired, R.id.tv_shengyu));
		assertEquals("续费会员", text(expired, R.id.btn_pay));
		click(expired, R.id.btn_pay);
		assertEquals(3, started(expired, PayVipActivity.class).getIntExtra("status", 0));
	}

	@Test
	public void unpaidPurchaseShowsTheFailure() {
		String memberId = login();
		PayVipActivity pay = openPay();
		click(pay, R.id.btn_pay);
		waitToast("支付失败");
		assertFalse(pay.isFinishing());
		// A failed payment leaves the member type at "1" both locally and on the server, and the
		// pay screen stays open.
		assertEquals("1", SharedPreferencesUtils.getHYtype(ctx));
		assertEquals("1", server().accounts.user(memberId).isUD);
	}

	@Test
	public void paidPurchaseMakesAMemberWithAPurchaseTime() {
		String memberId = login();
		PayVipActivity pay = openPay();
		click(pay, R.id.rl_zfb);
		assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_select_zfb).getVisibility());
		PaymentService.setPaid(true);
		click(pay, R.id.btn_pay);
		waitUntil(pay::isFinishing);
		waitToast("会员开通成功");
		// Type "2" marks a member. The page then shows the full EXPIRES days left and today's date
		// as the purchase time.
		assertEquals("2", SharedPreferencesUtils.getHYtype(ctx));
		assertEquals("2", server().accounts.user(memberId).isUD);

		VipActivity vip = openVip();
		assertEquals("剩余" + VipModule.EXPIRES + "天", text(vip, R.id.tv_shengyu));
		assertEquals("查看购买时间", text(vip, R.id.btn_pay));
		click(vip, R.id.btn_pay);
		Activity time = next(vip, PayTimeActivity.class);
		assertEquals(LocalDate.now().toString(), text(time, R.id.tv_content1));
		assertEquals(VipModule.PRICE + "元", text(time, R.id.tv_content2));
		assertEquals("提示：您当前还有" + VipModule.EXPIRES + "天使用权限", text(time, R.id.tv_content4));
	}
}
