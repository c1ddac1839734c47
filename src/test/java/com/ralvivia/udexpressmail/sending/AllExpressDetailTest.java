/*
 * Drives the order detail screen through its main paths: editing the remark, cancelling, paying an
 * unpaid order, and the guide screens that show only once. Each test logs in, makes an order
 * through the shared helpers and opens its detail with detail(). The assertions then read fields
 * of the order object the test holds, and they expect those fields to change after UI actions. So
 * every check covers both what the screen shows and what the backend recorded.
 */
package com.ralvivia.udexpressmail.sending;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.AllExpressDetailActivity;
import com.ralvivia.udexpressmail.ui.activity.OrderMarkActivity;
import com.ralvivia.udexpressmail.ui.activity.OrderPayActivity;
import com.ralvivia.udexpressmail.ui.activity.PaySuccessActivity1;
import com.ralvivia.udexpressmail.ui.activity.YHJMarkActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SendingModule;
import payment.PaymentService;

@RunWith(RobolectricTestRunner.class)
public class AllExpressDetailTest {

	/**
	 * Passes the order id and the type extra to the screen. It then waits for rl_main to turn
	 * visible, so the tests read the loaded order and not the screen's initial state.
	 */
	private static AllExpressDetailActivity detail(SendingModule.Order o, int type) {
		AllExpressDetailActivity a = start(AllExpressDetailActivity.class, "type", type, "id", o.orderId);
		waitUntil(() -> a.findViewById(R.id.rl_main).getVisibility() == View.VISIBLE);
		return a;
	}

	@Test
	public void remarkAndCancelAnOrder() throws Exception {
		login();
		SendingModule.Order o = order();
		AllExpressDetailActivity a = detail(o, 0);
		assertEquals("订单号：" + o.orderId, text(a, R.id.tv_midlle1));
		EditText remark = (EditText) a.findViewById(R.id.ed_beizhu);
		remark.setText("放门卫室");
		// The remark is saved on the ENTER key-up, not on each text change. The toast and
		// o.remarks together confirm that the save reached the backend.
		remark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		waitToast("修改备注成功");
		assertEquals("放门卫室", o.remarks);

		// The title's right button opens a confirm popup, and its btn_pay carries out the cancel.
		titleRight(a).performClick();
		popup(a).getContentView().findViewById(R.id.btn_pay).performClick();
		waitToast("取消订单成功");
		// Waiting for tv_pay to disappear ensures the screen has redrawn the cancelled order
		// before its status and views are checked.
		waitUntil(() -> a.findViewById(R.id.tv_pay).getVisibility() == View.GONE);
		// A cancelled order ends in status "3". Its remark field is disabled and only one left
		// button is left.
		assertEquals("3", o.status);
		assertFalse(a.findViewById(R.id.ed_beizhu).isEnabled());
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.leftButtonLay)).getChildCount());
	}

	@Test
	public void payUnpaidThenPaid() throws Exception {
		login();
		SendingModule.Order o = order();
		AllExpressDetailActivity a = detail(o, 0);
		// Pay opens a popup whose btn_right leads to a second choice. There, btn_pay2 goes to the
		// payment screen, while btn_pay1 goes to the pay-code list (see PayCodeTest).
		click(a, R.id.tv_pay);
		popup(a).getContentView().findViewById(R.id.btn_right).performClick();
		popup(a).getContentView().findViewById(R.id.btn_pay2).performClick();
		OrderPayActivity pay = next(a, OrderPayActivity.class);
		// Name and content are joined with a space so both are checked in one assert. providerType
		// "2" matches the id that ExpressCompanyTest shows for 顺丰速运.
		assertEquals("顺丰速运运费 文件1公斤以内", text(pay, R.id.tv_name) + " " + text(pay, R.id.tv_content));
		assertEquals("2", pay.getIntent().getStringExtra("providerType"));
		type(pay, R.id.et_money, "12");
		click(pay, R.id.rl_weixin);
		click(pay, R.id.btn_pay);
		// While PaymentService is not paid, the attempt fails and the order gets no pay code.
		waitToast("支付失败");
		assertEquals("", o.payCode);

		// setPaid is static state that other tests would also see. The finally puts it back even
		// when an assert inside fails.
		PaymentService.setPaid(true);
		try {
			click(pay, R.id.btn_pay);
			PaySuccessActivity1 done = next(pay, PaySuccessActivity1.class);
			// The success screen must show the pay code the backend stored, and the wait allows it
			// to arrive late. The amount 12 and payType weixin come from the typed amount and the
			// rl_weixin choice.
			waitUntil(() -> text(done, R.id.youhuijuan).equals(o.payCode));
			assertEquals("12 weixin", text(done, R.id.money) + " " + o.payType);
		} finally {
			PaymentService.setPaid(false);
		}
	}

	@Test
	public void eachGuideOnce() throws Exception {
		login();
		SendingModule.Order o = order();
		AllExpressDetailActivity waiting = detail(o, 0);
		// Opening a fresh order at type 0 starts OrderMarkActivity at once. Its visit is recorded
		// as 1 in SharedPreferencesUtils.
		OrderMarkActivity mark = next(waiting, OrderMarkActivity.class);
		assertEquals(1, SharedPreferencesUtils.getOrderMark(mark));
		click(mark, R.id.iv_mark_yhjok);
		assertTrue(mark.isFinishing());

		// One advance moves the order to the type 1 view. There, YHJMarkActivity is the guide, and
		// once it closes the coupon popup with btn_sure is showing.
		sending().advance(o.orderId);
		AllExpressDetailActivity running = detail(o, 1);
		YHJMarkActivity yhj = next(running, YHJMarkActivity.class);
		click(yhj, R.id.iv_mark_yhjok);
		assertTrue(yhj.isFinishing());
		View coupon = popup(running).getContentView();
		assertEquals(View.VISIBLE, coupon.findViewById(R.id.btn_sure).getVisibility());
		// Opening the same type 1 detail a second time starts nothing, so each guide appears only
		// on the first visit.
		assertNull(shadowOf(detail(o, 1)).getNextStartedActivity());
	}
}
