/*
 * Fills the send form from start to end and checks its guards. fillAndPlaceAnOrder takes the
 * sender from the default own address and picks company, receiver, goods type and weight through
 * their screens and popups. It then places the order and reads the created order back from the
 * backend, checking every field. The second test shows the form refusing to submit until a
 * receiver and a goods type are set. It also shows that a receiver can arrive by an
 * EXPRESS_TO_INFO broadcast.
 */
package com.ralvivia.udexpressmail.sending;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.sending.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.OrderEntry;
import com.ralvivia.udexpressmail.ui.activity.AddressActivity;
import com.ralvivia.udexpressmail.ui.activity.ExpressCompanyActivity;
import com.ralvivia.udexpressmail.ui.activity.ExpressInfoActivity;
import com.ralvivia.udexpressmail.ui.activity.OrderSuceessActivity;
import com.ralvivia.udexpressmail.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SendingModule;

@RunWith(RobolectricTestRunner.class)
public class ExpressInfoTest {

	/** Picks a goods item in the popup that tapping rowId opens. */
	private void pick(ExpressInfoActivity a, int rowId, int row) {
		// rowId chooses which popup opens (goods type or weight), and row counts from 0 in that
		// popup's pop_list.
		click(a, rowId);
		tapPullRow(popup(a).getContentView().findViewById(R.id.pop_list), row);
	}

	@Test
	public void fillAndPlaceAnOrder() throws Exception {
		login();
		// Role "1" with isDefault "1" makes 张三 the sender without any choice in the form. Role "2"
		// makes 李四 the only receiver in the address book.
		address("1", "张三", "1");
		address("2", "李四", "0");
		ExpressInfoActivity a = start(ExpressInfoActivity.class);
		// The sender is filled in after the screen starts, so the test waits for it before
		// touching the form.
		waitText(a, R.id.tv_from_name, "张三");

		click(a, R.id.rl_kuaidigongsi);
		// Row 2 of the company list is 圆通速递, and the choice shows up back in the form.
		tapRow(next(a, ExpressCompanyActivity.class), R.id.pull_company_list, 2);
		assertEquals("圆通速递", text(a, R.id.tv_company));

		click(a, R.id.rl_to_address);
		AddressActivity book = next(a, AddressActivity.class);
		// Row 0 of the address book is 李四, the only receiver address.
		tapPullRow(book.findViewById(R.id.pull_list), 0);
		assertEquals("李四", text(a, R.id.tv_to_name));

		pick(a, R.id.rl_type, 1);
		assertEquals("日用品", text(a, R.id.tv_type));
		// OK keeps the choice made in the list
		click(a, R.id.rl_type);
		PopupWindow pop = popup(a);
		pop.getContentView().findViewById(R.id.iv_ok).performClick();
		assertFalse(pop.isShowing());
		assertEquals("日用品", text(a, R.id.tv_type));
		pick(a, R.id.rl_weight, 2);
		assertEquals("5公斤以上", text(a, R.id.tv_weight));
		type(a, R.id.et_liuyan, "请上门取件");

		// Placing the order finishes the form and opens OrderSuceessActivity with an OrderEntry
		// extra. Its orderId is used to fetch the backend's record.
		click(a, R.id.btn_order);
		waitUntil(() -> a.isFinishing());
		OrderSuceessActivity done = next(a, OrderSuceessActivity.class);
		SendingModule.Order order = sending().order(((OrderEntry) done.getIntent().getSerializableExtra("orderEntry")).orderId);
		// A new order has status 0. The fields are joined into one string, so a mismatch shows the
		// whole record at once.
		assertEquals("圆通速递 张三 李四 日用品 5公斤以上 请上门取件 0", order.providerName + " " + order.postname + " "
				+ order.acceptancename + " " + order.goodType + " " + order.goodWeight + " " + order.remarks + " " + order.status);
		click(done, R.id.btn_ok);
		// btn_ok on the success screen opens the next screen with this order's id.
		assertEquals(order.orderId, shadowOf(done).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void receiverAndGoodsTypeAreChecked() throws Exception {
		login();
		address("1", "张三", "1");
		// Company name and id come in as extras, so only the receiver and goods type are left for
		// the checks.
		ExpressInfoActivity a = start(ExpressInfoActivity.class, "companyName", "顺丰速运", "companyId", "2");
		waitText(a, R.id.tv_from_name, "张三");
		click(a, R.id.btn_order);
		waitToast("请选择收件人地址");

		// The form takes the receiver's name, phone and detail from this broadcast, so no address
		// book is needed here.
		Intent to = new Intent(AppUtils.EXPRESS_TO_INFO);
		to.putExtra("toName", "李四");
		to.putExtra("toPhone", "13900000002");
		to.putExtra("toDetail", "天河路1号");
		a.sendBroadcast(to);
		waitText(a, R.id.tv_to_name, "李四");
		click(a, R.id.btn_order);
		// With the receiver set, the next missing field is reported, so the receiver is checked
		// before the goods type.
		waitToast("请选择物品类别");
	}
}
