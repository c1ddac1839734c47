package com.ralvivia.udexpressmail.sending;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.TestSupport;
import com.ralvivia.udexpressmail.ui.activity.AllExpressActivity;
import com.ralvivia.udexpressmail.ui.activity.AllExpressDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllExpressTest {

	@Test
	public void listOrdersByStatusPageByPage() throws Exception {
		Screens.login("13800000301");
		Screens.order();
		String last = null;
		for (int i = 0; i < 11; i++) {
			last = Screens.order().orderId;
			Screens.sending().advance(last);
			Screens.sending().advance(last);
		}
		AllExpressActivity a = Screens.start(AllExpressActivity.class);
		View list = a.findViewById(R.id.pull_msg_list);
		TestSupport.waitUntil(() -> Screens.rows(list) == 1);

		Screens.click(a, R.id.tv_ok);
		TestSupport.waitUntil(() -> Screens.rows(list) == 10);
		Screens.pullUp(list);
		TestSupport.waitUntil(() -> Screens.rows(list) == 11);
		Screens.waitToast("数据已全部加载");

		Screens.click(a, R.id.tv_fail);
		TestSupport.waitUntil(() -> a.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
		assertEquals("暂无快递", Screens.text(a, R.id.tv_nodata));

		Screens.click(a, R.id.tv_ok);
		Screens.tapPullRow(list, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(AllExpressDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, detail.getIntExtra("type", -1));
		assertEquals(last, detail.getStringExtra("id"));
	}
}
