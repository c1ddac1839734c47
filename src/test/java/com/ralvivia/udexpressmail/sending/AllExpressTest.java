/*
 * Checks the order list screen: the status tabs, paging ten rows per pull-up, recovering from a
 * failed page, the empty tab, opening a row, and a refresh that returns nothing. The first order
 * is left as created, while eleven more are advanced twice each. As a result the opening tab holds
 * 1 row and the tv_ok tab holds 11, which takes two pages.
 */
package com.ralvivia.udexpressmail.sending;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.sending.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.AllExpressActivity;
import com.ralvivia.udexpressmail.ui.activity.AllExpressDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Fail;

@RunWith(RobolectricTestRunner.class)
public class AllExpressTest {

	@Test
	public void listOrdersByStatusPageByPage() throws Exception {
		login();
		order();
		String last = null;
		for (int i = 0; i < 11; i++) {
			last = order().orderId;
			sending().advance(last);
			sending().advance(last);
		}
		AllExpressActivity a = start(AllExpressActivity.class);
		View list = a.findViewById(R.id.pull_msg_list);
		waitRows(list, 1);

		click(a, R.id.tv_ok);
		waitRows(list, 10);
		// server().once holds a one-shot reply for request 1031, so only the next page load fails.
		// The pull-up after the toast retries the same page and gets the real rows.
		server().once.put("1031", p -> {
			throw new Fail("网络错误");
		});
		pullUp(list);
		waitToast("网络错误");
		pullUp(list);
		waitRows(list, 11);
		// Once the 11th row has loaded, the screen reports that all data is loaded.
		waitToast("数据已全部加载");

		click(a, R.id.tv_fail);
		waitUntil(() -> a.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
		assertEquals("暂无快递", text(a, R.id.tv_nodata));

		// Going back to the tab starts again from page one: 10 rows, not the 11 shown before.
		click(a, R.id.tv_ok);
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 11);
		// Row 0 holds the order created last. Orders advanced twice open the detail with type 2
		// and their own id.
		tapPullRow(list, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(AllExpressDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, detail.getIntExtra("type", -1));
		assertEquals(last, detail.getStringExtra("id"));

		// A null reply on a pull-down refresh must swap the list for the no-data view rather than
		// keep the old rows.
		server().once.put("1031", p -> null);
		pullDown(list);
		waitUntil(() -> a.findViewById(R.id.rl_nodata).isShown());
		assertFalse(list.isShown());
	}
}
