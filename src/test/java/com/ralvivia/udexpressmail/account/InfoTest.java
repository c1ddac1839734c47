package com.ralvivia.udexpressmail.account;

import static com.ralvivia.udexpressmail.account.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.TestSupport;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Messages;

/** About, feedback, notice settings, system messages and the web page. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void aboutShowsTheServersTextAndDialsTheHotline() {
		AboutActivity about = start(AboutActivity.class);
		waitToast("获取U递信息成功");
		String tel = TestSupport.server().accounts.serviceTel;
		assertEquals(tel, ((TextView) about.findViewById(R.id.phone)).getText().toString());
		click(about, R.id.rl_phone);
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + tel, dial.getDataString());
	}

	@Test
	public void feedbackFromSettings() {
		String memberId = TestSupport.loginNewUser(ctx, newMobile());
		SettingActivity setting = start(SettingActivity.class);
		click(setting, R.id.rl_feedback);
		FeedBackActivity feedback = start(FeedBackActivity.class, waitStarted(setting, FeedBackActivity.class));
		click(feedback, R.id.btn_tijiao);
		assertEquals(feedback.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.ed_content, "下单很方便");
		assertEquals("395", ((TextView) feedback.findViewById(R.id.tv_count)).getText().toString());
		click(feedback, R.id.btn_tijiao);
		TestSupport.waitUntil(feedback::isFinishing);
		assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
		String[] last = TestSupport.server().accounts.feedback.get(TestSupport.server().accounts.feedback.size() - 1);
		assertArrayEquals(new String[] { memberId, "下单很方便" }, last);
	}

	@Test
	public void noticeSettingsHideTheRowsWhenOff() {
		SettingActivity setting = start(SettingActivity.class);
		click(setting, R.id.rl_message);
		MessageNoticeActivity notice = start(MessageNoticeActivity.class, waitStarted(setting, MessageNoticeActivity.class));
		click(notice, R.id.rl_time);
		assertEquals(View.VISIBLE, notice.findViewById(R.id.iv_time).getVisibility());
		assertEquals(View.GONE, notice.findViewById(R.id.iv_quantian).getVisibility());
		click(notice, R.id.btn_kaiqi);
		assertEquals(View.GONE, notice.findViewById(R.id.rl_time).getVisibility());
		assertEquals(View.GONE, notice.findViewById(R.id.rl_quantian).getVisibility());
	}

	@Test
	public void systemMessageOpensItsPageAndIsMarkedRead() {
		String memberId = TestSupport.loginNewUser(ctx, newMobile());
		Messages.SystemMessage message = TestSupport.server().messages.system(memberId).get(0);
		SystemMessageActivity list = start(SystemMessageActivity.class);
		ListView listView = ((PullToRefreshListView) list.findViewById(R.id.pull_msg_list)).getRefreshableView();
		ListAdapter rows = ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
		TestSupport.waitUntil(() -> rows.getCount() > 0);
		View row = rows.getView(0, null, listView);
		assertEquals(message.title, ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_item_list_new_icon).getVisibility());
		listView.performItemClick(row, 1, 1);
		Intent page = waitStarted(list, WebViewActivity.class);
		assertEquals(message.webUrl, page.getStringExtra("url"));
		assertEquals(message.title, page.getStringExtra("title"));
		TestSupport.waitUntil(() -> "1".equals(message.isNew));
	}

	@Test
	public void agreementOpensInTheWebPage() {
		RegitActivity regit = start(RegitActivity.class);
		click(regit, R.id.tv_xieyi);
		WebViewActivity web = start(WebViewActivity.class, waitStarted(regit, WebViewActivity.class));
		assertEquals("U递用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
		WebView view = (WebView) web.findViewById(R.id.webview_web);
		assertEquals(ParamsKeyConstant.KEY_YHXY_URL, shadowOf(view).getLastLoadedUrl());
	}
}
