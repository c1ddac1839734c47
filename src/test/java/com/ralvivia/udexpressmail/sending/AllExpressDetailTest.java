package com.ralvivia.udexpressmail.sending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.TestSupport;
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

	private static AllExpressDetailActivity open(SendingModule.Order o, int type) {
		AllExpressDetailActivity a = Screens.start(AllExpressDetailActivity.class, "type", type, "id", o.orderId);
		TestSupport.waitUntil(() -> a.findViewById(R.id.rl_main).getVisibility() == View.VISIBLE);
		return a;
	}

	private static View titleItem(Activity a, int side, int id) {
		return ((ViewGroup) a.findViewById(side)).getChildAt(0).findViewById(id);
	}

	@Test
	public void remarkAndCancelAnOrder() throws Exception {
		Screens.login("13800000401");
		SendingModule.Order o = Screens.order();
		AllExpressDetailActivity a = open(o, 0);
		assertEquals("订单号：" + o.orderId, Screens.text(a, R.id.tv_midlle1));
		EditText remark = (EditText) a.findViewById(R.id.ed_beizhu);
		remark.setText("放门卫室");
		remark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		Screens.waitToast("修改备注成功");
		assertEquals("放门卫室", o.remarks);

		titleItem(a, R.id.rightButtonLay, R.id.tb_text_btn).performClick();
		Screens.popup().getContentView().findViewById(R.id.btn_pay).performClick();
		Screens.waitToast("取消订单成功");
		TestSupport.waitUntil(() -> a.findViewById(R.id.tv_pay).getVisibility() == View.GONE);
		assertEquals("3", o.status);
		assertFalse(a.findViewById(R.id.ed_beizhu).isEnabled());
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.leftButtonLay)).getChildCount());
	}

	@Test
	public void payUnpaidThenPaid() throws Exception {
		Screens.login("13800000402");
		SendingModule.Order o = Screens.order();
		AllExpressDetailActivity a = open(o, 0);
		Screens.click(a, R.id.tv_pay);
		Screens.popup().getContentView().findViewById(R.id.btn_right).performClick();
		Screens.popup().getContentView().findViewById(R.id.btn_pay2).performClick();
		OrderPayActivity pay = Screens.next(a, OrderPayActivity.class);
		assertEquals("顺丰速运运费 文件1公斤以内", Screens.text(pay, R.id.tv_name) + " " + Screens.text(pay, R.id.tv_content));
		assertEquals("2", pay.getIntent().getStringExtra("providerType"));
		((EditText) pay.findViewById(R.id.et_money)).setText("12");
		Screens.click(pay, R.id.rl_weixin);
		Screens.click(pay, R.id.btn_pay);
		Screens.waitToast("支付失败");
		assertEquals("", o.payCode);

		PaymentService.setPaid(true);
		try {
			Screens.click(pay, R.id.btn_pay);
			PaySuccessActivity1 done = Screens.next(pay, PaySuccessActivity1.class);
			TestSupport.waitUntil(() -> Screens.text(done, R.id.youhuijuan).equals(o.payCode));
			assertEquals("12 weixin", Screens.text(done, R.id.money) + " " + o.payType);
		} finally {
			PaymentService.setPaid(false);
		}
	}

	@Test
	public void eachGuideOnce() throws Exception {
		Screens.login("13800000403");
		SendingModule.Order o = Screens.order();
		AllExpressDetailActivity waiting = open(o, 0);
		OrderMarkActivity mark = Screens.next(waiting, OrderMarkActivity.class);
		assertEquals(1, SharedPreferencesUtils.getOrderMark(mark));
		Screens.click(mark, R.id.iv_mark_yhjok);
		assertTrue(mark.isFinishing());

		Screens.sending().advance(o.orderId);
		AllExpressDetailActivity running = open(o, 1);
		YHJMarkActivity yhj = Screens.next(running, YHJMarkActivity.class);
		Screens.click(yhj, R.id.iv_mark_yhjok);
		assertTrue(yhj.isFinishing());
		View coupon = Screens.popup().getContentView();
		assertEquals(View.VISIBLE, coupon.findViewById(R.id.btn_sure).getVisibility());
		assertNull(shadowOf(open(o, 1)).getNextStartedActivity());
	}
}
