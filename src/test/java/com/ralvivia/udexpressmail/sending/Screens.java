package com.ralvivia.udexpressmail.sending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvivia.udexpressmail.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backend.Fail;
import backend.SendingModule;

/** What the sending tests share: a logged-in user with addresses and orders, and the screens' moves. */
@SuppressWarnings("unchecked")
class Screens {
	static String memberId;

	static SendingModule sending() {
		return TestSupport.server().sending;
	}

	static String login(String mobile) {
		memberId = TestSupport.loginNewUser(RuntimeEnvironment.getApplication(), mobile);
		return memberId;
	}

	/** roleType "1" own (isDefault "1" makes it the sender), "2" receiver. */
	static SendingModule.Address address(String roleType, String name, String isDefault) throws Fail {
		return sending().add(memberId, map("roleType", roleType, "name", name, "mobileNo", "13900000001", "province", "北京市",
				"municipal", "北京市", "county", "朝阳区", "detail", name + "家", "isDefault", isDefault));
	}

	static SendingModule.Order order() throws Fail {
		return sending().place(memberId, map("providerId", "2", "goodType", "文件", "goodWeight", "1公斤以内", "postname", "张三",
				"postmobileNo", "13900000001", "postmunicipal", "北京市", "acceptancename", "李四", "acceptancemobileNo", "13900000002",
				"acceptancemunicipal", "广州市", "acceptancedetail", "天河路1号"));
	}

	static Map<String, String> map(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	static <T extends Activity> T start(Class<T> c, Object... extras) {
		TestSupport.server();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i + 1] instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			} else {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			}
		}
		return open(intent, c);
	}

	static <T extends Activity> T open(Intent intent, Class<T> c) {
		assertNotNull("no screen started", intent);
		assertEquals(c.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** The screen that a opened last, started as a user's tap would start it. */
	static <T extends Activity> T next(Activity a, Class<T> c) {
		TestSupport.waitUntil(() -> true);
		return open(shadowOf(a).getNextStartedActivity(), c);
	}

	static void waitToast(String text) {
		TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		TestSupport.waitUntil(() -> true);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits for a plain list to hold rows, then taps row. */
	static void tapRow(Activity a, int listId, int row) {
		ListView list = (ListView) a.findViewById(listId);
		TestSupport.waitUntil(() -> list.getAdapter().getCount() > row);
		list.performItemClick(null, row, 0);
		TestSupport.waitUntil(() -> true);
	}

	/** Taps row of a pull list (its refresh header is row 0 of the ListView). */
	static void tapPullRow(View pullList, int row) {
		ListView list = ((PullToRefreshListView) pullList).getRefreshableView();
		TestSupport.waitUntil(() -> rows(pullList) > row);
		list.performItemClick(null, row + 1, 0);
		TestSupport.waitUntil(() -> true);
	}

	/** The rows a pull list's adapter holds, without its header and footer. */
	static int rows(View pullList) {
		ListAdapter adapter = ((PullToRefreshListView) pullList).getRefreshableView().getAdapter();
		return adapter == null ? 0 : ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
	}

	/** A user's pull-up on a pull list: only possible while its mode shows the footer. */
	static void pullUp(View pullList) throws Exception {
		PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) pullList;
		assertTrue("pull-up is off", ptr.getMode().showFooterLoadingLayout());
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(ptr);
		l.onPullUpToRefresh((PullToRefreshBase<ListView>) ptr);
	}

	static PopupWindow popup() {
		TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
