/*
 * Checks the express message list, which gets one message for each order a courier takes. A tap
 * opens the order detail with type 1 and the order's id, and the backend's message then becomes
 * read. The second test pages twelve messages through a failed load, a refresh and a return to the
 * screen. Each time it expects the first page of ten, not rows added twice.
 */
package com.ralvivia.udexpressmail.wallet;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.wallet.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.AllExpressDetailActivity;
import com.ralvivia.udexpressmail.ui.activity.ExpressMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Fail;
import backend.Messages;
import backend.SendingModule;

/** The express messages: a courier's move shows up, and a tap opens the order and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class ExpressMessageTest {

	@Test
	public void tapAMessageToReadIt() throws Exception {
		login();
		SendingModule.Order o = takenOrder();
		ExpressMessageActivity a = start(ExpressMessageActivity.class);
		View list = a.findViewById(R.id.pull_msg_list);
		waitRows(list, 1);
		tapPullRow(list, 0);
		Intent detail = started(a, AllExpressDetailActivity.class);
		assertEquals(1, detail.getIntExtra("type", -1));
		assertEquals(o.orderId, detail.getStringExtra("id"));
		Messages.ExpressMessage m = server().messages.express(memberId).get(0);
		// The wait polls the backend's own message record until IsRead turns "1" after the tap.
		waitUntil(() -> "1".equals(m.IsRead));
	}

	@Test
	public void aFailedPageARefreshAndAReturnShowEachMessageOnce() throws Exception {
		login();
		for (int i = 0; i < 12; i++) {
			takenOrder();
		}
		// buildActivity is used instead of start so the controller can later drive pause, stop,
		// restart and resume.
		ActivityController<ExpressMessageActivity> c = Robolectric.buildActivity(ExpressMessageActivity.class).setup();
		View list = c.get().findViewById(R.id.pull_msg_list);
		waitRows(list, 10);
		// A one-shot failure for request 1019. The next pull-up retries and loads rows 11 and 12.
		server().once.put("1019", p -> {
			throw new Fail("网络错误");
		});
		pullUp(list);
		waitToast("网络错误");
		pullUp(list);
		waitRows(list, 12);
		pullDown(list);
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 12);
		// Returning to the screen reloads from page one: 10 rows, the first one visible, and no
		// pages added on top of what was shown.
		c.pause().stop().restart().resume();
		waitRows(list, 10);
		assertTrue(row(list, 0).isShown());
	}
}
