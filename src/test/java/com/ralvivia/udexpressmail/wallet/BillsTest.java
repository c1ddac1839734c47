/*
 * Checks the bill list using data seeded through the wallet module. The first test makes an invite
 * chain (me, 小明, 小红) plus one spend bill and expects three rows. Filtering with popup row 5 leaves
 * two rows. The detail of the top one names 小红, and the friend-level screen then lists the chain.
 * The second test pages all 13 bills out, then changes the filter, and expects paging to start
 * again from page one.
 */
package com.ralvivia.udexpressmail.wallet;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.wallet.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.PopupWindow;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.FriendDengjiActivity;
import com.ralvivia.udexpressmail.ui.activity.MyZhangDanActivity;
import com.ralvivia.udexpressmail.ui.activity.ZhangDanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bills: the type filter, a bill's detail, and the invite chain behind a share cashback. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

	@Test
	public void filterBillsAndFollowAShareCashbackToTheFriendLevels() throws Exception {
		String me = login();
		wallet().addBill(me, "1", false, "12", "顺丰速运运费", "DD1", "微信支付");
		String friend = otherUser("小明"), friendOfFriend = otherUser("小红");
		wallet().addPartner(me, friend);
		wallet().addPartner(friend, friendOfFriend);
		MyZhangDanActivity a = start(MyZhangDanActivity.class);
		View list = a.findViewById(R.id.pull_msg_list);
		waitRows(list, 3);
		// The +2.00 row is on top and the -12.00 spend at the bottom. Amounts are shown with a
		// sign and two decimals even though they were added as "12".
		assertEquals("+2.00", text(row(list, 0), R.id.tv_money));
		assertEquals("-12.00", text(row(list, 2), R.id.tv_money));

		assertEquals("筛选", titleRight(a).getText().toString());
		titleRight(a).performClick();
		PopupWindow pop = popup(a);
		// Picking popup row 5 closes the popup and leaves two rows.
		tapPullRow(pop.getContentView().findViewById(R.id.pop_list), 5);
		assertFalse(pop.isShowing());
		waitRows(list, 2);

		tapPullRow(list, 0);
		ZhangDanDetailActivity d = next(a, ZhangDanDetailActivity.class);
		waitText(d, R.id.tv_content0, "小红");
		assertEquals("分享返现金额", text(d, R.id.tv_money_title));
		assertEquals("2.00", text(d, R.id.tv_money));
		// The cashback detail shows only rl0, which is the row that leads to the friend levels.
		assertEquals(View.VISIBLE, d.findViewById(R.id.rl0).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.rl1).getVisibility());

		click(d, R.id.rl0);
		FriendDengjiActivity f = next(d, FriendDengjiActivity.class);
		// The level screen lists 小明 and then 小红, and hides rl3, so the rows it shows follow how
		// long the chain is.
		waitText(f, R.id.tv_name2, "小红");
		assertEquals("小明", text(f, R.id.tv_name1));
		assertEquals(View.VISIBLE, f.findViewById(R.id.rl_line1).getVisibility());
		assertEquals(View.GONE, f.findViewById(R.id.rl3).getVisibility());
	}

	@Test
	public void anotherFilterPagesAgainAfterTheLastPage() throws Exception {
		String me = login();
		// Twelve spends and one cashback make 13 bills: a full page of 10 and then 3 more.
		for (int i = 0; i < 12; i++) {
			wallet().addBill(me, "1", false, "12", "顺丰速运运费", "DD" + i, "微信支付");
		}
		wallet().addBill(me, "4", true, "1", "订单返现", "DD0", null);
		MyZhangDanActivity a = start(MyZhangDanActivity.class);
		View list = a.findViewById(R.id.pull_msg_list);
		waitRows(list, 10);
		pullUp(list);
		// All 13 rows are loaded, so the list is at its last page before the filter changes.
		waitRows(list, 13);
		titleRight(a).performClick();
		tapPullRow(popup(a).getContentView().findViewById(R.id.pop_list), 1);
		// The new filter (popup row 1, the twelve spends) must start again at 10 rows and allow
		// paging to 12, instead of staying at the end of the data.
		waitRows(list, 10);
		assertEquals("-12.00", text(row(list, 0), R.id.tv_money));
		pullUp(list);
		waitRows(list, 12);
	}
}
