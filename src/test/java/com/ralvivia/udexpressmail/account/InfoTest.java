/*
 * Robolectric tests of the information screens. Each test drives a screen through TestSupport and
 * checks both what the screen shows and what StubServer received or holds. The message tests log
 * in first so that the list belongs to a fresh member, and the pull-list test keeps its
 * ActivityController so it can replay the lifecycle.
 */
package com.ralvivia.udexpressmail.account;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.account.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.activity.AboutActivity;
import com.ralvivia.udexpressmail.ui.activity.FeedBackActivity;
import com.ralvivia.udexpressmail.ui.activity.MessageNoticeActivity;
import com.ralvivia.udexpressmail.ui.activity.RegitActivity;
import com.ralvivia.udexpressmail.ui.activity.SettingActivity;
import com.ralvivia.udexpressmail.ui.activity.SystemMessageActivity;
import com.ralvivia.udexpressmail.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Messages;

/** About, feedback, notice settings, system messages and the web page. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
	@Test
	public void aboutShowsTheServersTextAndDialsTheHotline() {
		AboutActivity about = start(AboutActivity.class);
		// The toast shows that the server's reply has been handled, so the phone text is only read
		// after it appears.
		waitToast("获取U递信息成功");
		String tel = server().accounts.serviceTel;
		assertEquals(tel, text(about, R.id.phone));
		click(about, R.id.rl_phone);
		// The dial intent has the shape that AppUtils.contactService builds: ACTION_DIAL with a
		// tel: URI.
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + tel, dial.getDataString());
	}

	@Test
	public void feedbackFromSettings() {
		String memberId = login();
		SettingActivity setting = start(SettingActivity.class);
		click(setting, R.id.rl_feedback);
		FeedBackActivity feedback = next(setting, FeedBackActivity.class);
		click(feedback, R.id.btn_tijiao);
		// Empty content is refused on the screen itself, so the toast is already there without
		// waiting.
		assertEquals(feedback.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.ed_content, "下单很方便");
		// "下单很方便" is 5 characters long, and the counter then shows 395, the remainder of 400.
		assertEquals("395", text(feedback, R.id.tv_count));
		click(feedback, R.id.btn_tijiao);
		waitUntil(feedback::isFinishing);
		assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
		// Each entry is [memberId, content], and the newest entry is last.
		String[] last = server().accounts.feedback.get(server().accounts.feedback.size() - 1);
		assertArrayEquals(new String[] { memberId, "下单很方便" }, last);
	}

	@Test
	public void noticeSettingsHideTheRowsWhenOff() {
		SettingActivity setting = start(SettingActivity.class);
		click(setting, R.id.rl_message);
		MessageNoticeActivity notice = next(setting, MessageNoticeActivity.class);
		// No login is needed here. Choosing the time option shows its check mark and hides the
		// other one, and turning notices off hides both option rows.
		click(notice, R.id.rl_time);
		assertEquals(View.VISIBLE, notice.findViewById(R.id.iv_time).getVisibility());
		assertEquals(View.GONE, notice.findViewById(R.id.iv_quantian).getVisibility());
		click(notice, R.id.btn_kaiqi);
		assertEquals(View.GONE, notice.findViewById(R.id.rl_time).getVisibility());
		assertEquals(View.GONE, notice.findViewById(R.id.rl_quantian).getVisibility());
	}

	@Test
	public void systemMessageOpensItsPageAndIsMarkedRead() {
		Messages.SystemMessage message = server().messages.system(login()).get(0);
		SystemMessageActivity list = start(SystemMessageActivity.class);
		View pullList = list.findViewById(R.id.pull_msg_list);
		waitUntil(() -> rows(pullList) > 0);
		// Row 0 is the first message the server lists for this member, and it shows the new icon
		// while it is unread.
		View row = row(pullList, 0);
		assertEquals(message.title, text(row, R.id.tv_item_title));
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_item_list_new_icon).getVisibility());
		tapPullRow(pullList, 0);
		Intent page = started(list, WebViewActivity.class);
		assertEquals(message.webUrl, page.getStringExtra("url"));
		assertEquals(message.title, page.getStringExtra("title"));
		// The server only marks the message read as "1" after the screen reports it, so the test
		// waits for that.
		waitUntil(() -> "1".equals(message.isNew));
	}

	@Test
	public void systemMessagesReturnedToShowOnceAndAnEmptyReplyShowsNone() throws Exception {
		String me = login();
		// Together with the one message that a new member already has, this makes 12 messages.
		for (int i = 0; i < 11; i++) {
			server().messages.addSystem(me, "通知" + i, "内容", server().url("/Frontweb/shareHelp"));
		}
		// The activity is built directly so that the controller is kept for the lifecycle calls
		// below.
		ActivityController<SystemMessageActivity> c = Robolectric.buildActivity(SystemMessageActivity.class).setup();
		View list = c.get().findViewById(R.id.pull_msg_list);
		// The first page holds 10 messages, and the pull-up loads the remaining 2.
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 12);
		// Returning to the screen reloads it from the first page, so the count goes back to 10
		// with "通知10" on top.
		c.pause().stop().restart().resume();
		waitRows(list, 10);
		assertEquals("通知10", text(row(list, 0), R.id.tv_item_title));
		// A one-time handler under "1020" answers null, so the next pull-down gets an empty reply
		// and the no-data view must appear.
		server().once.put("1020", p -> null);
		pullDown(list);
		waitUntil(() -> c.get().findViewById(R.id.rl_nodata).isShown());
		assertEquals("暂无消息", text(c.get(), R.id.tv_nodata));
	}

	@Test
	public void agreementOpensInTheWebPage() {
		RegitActivity regit = start(RegitActivity.class);
		click(regit, R.id.tv_xieyi);
		WebViewActivity web = next(regit, WebViewActivity.class);
		assertEquals("U递用户协议", text(web, R.id.tv_title));
		WebView view = (WebView) web.findViewById(R.id.webview_web);
		// The page loads the agreement URL directly from ParamsKeyConstant.
		assertEquals(ParamsKeyConstant.KEY_YHXY_URL, shadowOf(view).getLastLoadedUrl());
	}
}
