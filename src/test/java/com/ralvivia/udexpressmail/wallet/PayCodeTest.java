/*
 * Checks the pay-code list and paying an order with a code. The first test issues codes of 15 and
 * 18 for two orders and reaches the code list from the second order's pay popup. It narrows the
 * list by order id with ENTER and pays with the matching code. The paid order gets the code, the
 * other keeps none, and the balance is checked afterwards. The second test starts from an empty
 * reply and checks that each new search reloads page one and can page on to eleven again.
 */
package com.ralvivia.udexpressmail.wallet;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.wallet.Screens.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.AllExpressDetailActivity;
import com.ralvivia.udexpressmail.ui.activity.MyZhiFuMaActivity;
import com.ralvivia.udexpressmail.ui.activity.PaySuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SendingModule;

/** The pay codes: searching them, and paying an order with one from the order detail's pay-with-code button. */
@RunWith(RobolectricTestRunner.class)
public class PayCodeTest {

	@Test
	public void searchThePayCodesAndPayAnOrderWithOne() throws Exception {
		login();
		SendingModule.Order first = order(), second = order();
		// issuePayCode returns the code, and only the second one is kept, since only that code is
		// used.
		wallet().issuePayCode(first.orderId, "15");
		String code = wallet().issuePayCode(second.orderId, "18");
		AllExpressDetailActivity detail = start(AllExpressDetailActivity.class, "type", 0, "id", second.orderId);
		// This waits for tv_pay rather than rl_main, because the pay button is the view clicked
		// next.
		waitUntil(() -> detail.findViewById(R.id.tv_pay).getVisibility() == View.VISIBLE);
		click(detail, R.id.tv_pay);
		popup(detail).getContentView().findViewById(R.id.btn_right).performClick();
		// btn_pay1 on the second popup leads to the pay-code list rather than the payment screen.
		popup(detail).getContentView().findViewById(R.id.btn_pay1).performClick();
		MyZhiFuMaActivity a = next(detail, MyZhiFuMaActivity.class);
		View list = a.findViewById(R.id.pull_msg_list);
		waitRows(list, 2);
		type(a, R.id.et_search, second.orderId);
		// The search runs on the ENTER key-up, narrowing the list to the one row for the typed
		// order id.
		a.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		waitRows(list, 1);
		assertEquals("订单号:" + second.orderId, text(row(list, 0), R.id.tv_num1));

		tapPullRow(list, 0);
		PopupWindow pop = popup(a);
		// The confirm popup shows the code's amount with two decimals, together with the code
		// itself.
		assertEquals("18.00", text(pop.getContentView(), R.id.tv_money));
		assertEquals(code, text(pop.getContentView(), R.id.tv_num));
		pop.getContentView().findViewById(R.id.btn_ok).performClick();
		PaySuccessActivity p = next(a, PaySuccessActivity.class);
		waitText(p, R.id.youhuijuan, code);
		assertEquals("18.00", text(p, R.id.money));
		assertEquals(second.expressNum, text(p, R.id.danhao));
		// The code goes only to its own order, and the first order stays without one.
		assertEquals(code, second.payCode);
		assertEquals("", first.payCode);
		assertEquals("0.90", wallet().balance(memberId));
	}

	@Test
	public void anEmptyReplyShowsNoCodesAndANewSearchPagesAgain() throws Exception {
		login();
		for (int i = 0; i < 11; i++) {
			wallet().issuePayCode(order().orderId, "10");
		}
		// A one-shot null reply to 1040 makes the first load empty, which shows the no-data view.
		server().once.put("1040", p -> null);
		MyZhiFuMaActivity a = start(MyZhiFuMaActivity.class);
		waitUntil(() -> a.findViewById(R.id.rl_nodata).isShown());
		assertEquals("暂无优惠券", text(a, R.id.tv_nodata));
		View list = a.findViewById(R.id.pull_msg_list);
		for (int i = 0; i < 2; i++) {
			// ENTER with an empty search box must replace the no-data view with the first page. On
			// the second pass, a search run after the last page was reached must allow paging
			// again.
			a.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
			waitRows(list, 10);
			assertTrue(row(list, 0).isShown());
			pullUp(list);
			waitRows(list, 11);
		}
	}
}
