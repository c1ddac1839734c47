package com.ralvivia.udexpressmail.sending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.TestSupport;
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
		Screens.click(a, rowId);
		Screens.tapPullRow(Screens.popup().getContentView().findViewById(R.id.pop_list), row);
	}

	@Test
	public void fillAndPlaceAnOrder() throws Exception {
		Screens.login("13800000101");
		Screens.address("1", "张三", "1");
		Screens.address("2", "李四", "0");
		ExpressInfoActivity a = Screens.start(ExpressInfoActivity.class);
		TestSupport.waitUntil(() -> Screens.text(a, R.id.tv_from_name).equals("张三"));

		Screens.click(a, R.id.rl_kuaidigongsi);
		Screens.tapRow(Screens.next(a, ExpressCompanyActivity.class), R.id.pull_company_list, 2);
		assertEquals("圆通速递", Screens.text(a, R.id.tv_company));

		Screens.click(a, R.id.rl_to_address);
		AddressActivity book = Screens.next(a, AddressActivity.class);
		Screens.tapPullRow(book.findViewById(R.id.pull_list), 0);
		assertEquals("李四", Screens.text(a, R.id.tv_to_name));

		pick(a, R.id.rl_type, 1);
		assertEquals("日用品", Screens.text(a, R.id.tv_type));
		// OK keeps the choice made in the list
		Screens.click(a, R.id.rl_type);
		PopupWindow pop = Screens.popup();
		pop.getContentView().findViewById(R.id.iv_ok).performClick();
		assertFalse(pop.isShowing());
		assertEquals("日用品", Screens.text(a, R.id.tv_type));
		pick(a, R.id.rl_weight, 2);
		assertEquals("5公斤以上", Screens.text(a, R.id.tv_weight));
		((EditText) a.findViewById(R.id.et_liuyan)).setText("请上门取件");

		Screens.click(a, R.id.btn_order);
		TestSupport.waitUntil(() -> a.isFinishing());
		OrderSuceessActivity done = Screens.next(a, OrderSuceessActivity.class);
		SendingModule.Order order = Screens.sending().order(((OrderEntry) done.getIntent().getSerializableExtra("orderEntry")).orderId);
		assertEquals("圆通速递 张三 李四 日用品 5公斤以上 请上门取件 0", order.providerName + " " + order.postname + " "
				+ order.acceptancename + " " + order.goodType + " " + order.goodWeight + " " + order.remarks + " " + order.status);
		Screens.click(done, R.id.btn_ok);
		assertEquals(order.orderId, shadowOf(done).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void receiverAndGoodsTypeAreChecked() throws Exception {
		Screens.login("13800000102");
		Screens.address("1", "张三", "1");
		ExpressInfoActivity a = Screens.start(ExpressInfoActivity.class, "companyName", "顺丰速运", "companyId", "2");
		TestSupport.waitUntil(() -> Screens.text(a, R.id.tv_from_name).equals("张三"));
		Screens.click(a, R.id.btn_order);
		Screens.waitToast("请选择收件人地址");

		Intent to = new Intent(AppUtils.EXPRESS_TO_INFO);
		to.putExtra("toName", "李四");
		to.putExtra("toPhone", "13900000002");
		to.putExtra("toDetail", "天河路1号");
		a.sendBroadcast(to);
		TestSupport.waitUntil(() -> Screens.text(a, R.id.tv_to_name).equals("李四"));
		Screens.click(a, R.id.btn_order);
		Screens.waitToast("请选择物品类别");
	}
}
