/*
 * Tests the partners screen, its no-data button and invite sharing against the in-process server.
 * Partners come either from a real VIP purchase that carries the inviter's share number or from
 * seeding the server directly. The payment double's paid flag is on only around the purchase. The
 * paging checks rely on ten rows per page.
 */
package com.ralvivia.udexpressmail.home;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.activity.FriendActivity;
import com.ralvivia.udexpressmail.ui.activity.PayVipActivity;
import com.ralvivia.udexpressmail.ui.activity.ShareActivity;
import com.ralvivia.udexpressmail.ui.activity.WebViewActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.AccountModule;
import backend.VipModule;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import payment.PaymentService;

/** The partners list, its empty state, and sharing the invite code. */
@RunWith(RobolectricTestRunner.class)
public class FriendShareTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void buyingVipWithAShareCodeMakesAPartner() {
		// There are two logins. The first user is the inviter, whose share number goes into the
		// purchase. The second becomes the current user and makes the purchase.
		String inviterId = login();
		String code = server().accounts.user(inviterId).shareNo;
		AccountModule.User partner = server().accounts.user(login());
		PayVipActivity pay = open(new Intent(ctx, PayVipActivity.class).putExtra("isGetVip", true), PayVipActivity.class);
		waitText(pay, R.id.tv_price, VipModule.PRICE + "元");
		type(pay, R.id.et_yqcode, code);
		// The paid flag is set through a static call, so the finally block turns it off even when
		// the wait fails, and later tests don't pay.
		PaymentService.setPaid(true);
		try {
			click(pay, R.id.btn_pay);
			waitUntil(pay::isFinishing);
		} finally {
			PaymentService.setPaid(false);
		}

		// Storing the inviter's id, without logging in again, makes the friends screen list the
		// inviter's partners.
		SharedPreferencesUtils.saveUserID(ctx, inviterId);
		FriendActivity friends = start(FriendActivity.class);
		View list = friends.findViewById(R.id.pull_list);
		waitUntil(() -> rows(list) > 0);
		View row = row(list, 0);
		assertEquals(partner.memberName, text(row, R.id.tv_name));
		// The new partner has no partners of its own, hence 0.
		assertEquals("0个伙伴", text(row, R.id.tv_firend_count));
		assertEquals(View.GONE, friends.findViewById(R.id.rl_nodata1).getVisibility());
	}

	@Test
	public void partnersPageAgainAfterAReturnAndARefresh() throws Exception {
		String memberId = login();
		// Eleven partners fill one page of ten plus one row on the next page.
		for (int i = 0; i < 11; i++) {
			server().wallet.addPartner(memberId, server().accounts.register(newMobile(), PASSWORD).memberId);
		}
		ActivityController<FriendActivity> screen = Robolectric.buildActivity(FriendActivity.class).setup();
		View list = screen.get().findViewById(R.id.pull_list);
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 11);
		// Resuming and pulling down both reload from the first page, so the count drops back to 10
		// and the next pull up must reach 11 again.
		screen.pause().resume(); // back from another screen
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 11);
		pullDown(list);
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 11);
	}

	@Test
	public void emptyListLeadsToBuyingVipOrToSharing() {
		login();
		FriendActivity friends = start(FriendActivity.class);
		waitUntil(() -> friends.findViewById(R.id.btn_nodata).getVisibility() == View.VISIBLE);
		click(friends, R.id.btn_nodata);
		PayVipActivity pay = next(friends, PayVipActivity.class);
		waitText(pay, R.id.tv_price, VipModule.PRICE + "元");

		// The same screen now sends a member to sharing instead of buying, so the member type is
		// read at the time of the click.
		SharedPreferencesUtils.saveHYtype(ctx, "2");
		click(friends, R.id.btn_nodata);
		started(friends, ShareActivity.class);
	}

	@Test
	public void shareSendsTheInviteCodeToWeChat() {
		String memberId = login();
		String code = server().accounts.user(memberId).shareNo;
		ShareActivity share = start(ShareActivity.class);
		click(share, R.id.btn_zq);
		assertEquals(View.VISIBLE, share.findViewById(R.id.ly).getVisibility());
		assertEquals(code, text(share, R.id.made_code));
		click(share, R.id.ib_weixin);
		waitToast("分享成功");
		assertEquals(View.GONE, share.findViewById(R.id.ly).getVisibility());
		List<String> shared = ShareSDK.getPlatform(ctx, Wechat.NAME).getSharedTexts();
		// Only the newest shared text is checked against the invite code.
		assertTrue(shared.get(shared.size() - 1).contains(code));

		click(share, R.id.tb_image_btn);
		assertEquals(ParamsKeyConstant.KEY_FXBZ_URL, started(share, WebViewActivity.class).getStringExtra("url"));
	}
}
