package com.ralvivia.udexpressmail.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.AccountModule;
import backend.Fail;
import backend.SendingModule;
import backend.WalletModule;

/** What the wallet-area tests share: a logged-in user, orders, and the screens' moves. */
class Screens {
	private static int seq;
	static String memberId, mobile;

	static WalletModule wallet() {
		return TestSupport.server().wallet;
	}

	static SendingModule sending() {
		return TestSupport.server().sending;
	}

	/** Logs a new user in; returns the memberId. */
	static synchronized String login() {
		mobile = String.format("15%09d", (System.nanoTime() / 1000 + ++seq) % 1000000000L);
		memberId = TestSupport.loginNewUser(RuntimeEnvironment.getApplication(), mobile);
		return memberId;
	}

	/** Another account, named name, that nobody is logged in to; returns its memberId. */
	static synchronized String otherUser(String name) throws Fail {
		AccountModule.User u = TestSupport.server().accounts.register(String.format("14%09d", (System.nanoTime() / 1000 + ++seq) % 1000000000L),
				TestSupport.PASSWORD);
		u.memberName = name;
		return u.memberId;
	}

	/** A new order of the logged-in user with 顺丰速运, still waiting for a courier. */
	static SendingModule.Order order() throws Fail {
		Map<String, String> p = new HashMap<String, String>();
		String[] kv = { "providerId", "2", "goodType", "文件", "goodWeight", "1公斤以内", "postname", "张三", "postmobileNo",
				"13900000001", "postmunicipal", "北京市", "acceptancename", "李四", "acceptancemobileNo", "13900000002",
				"acceptancemunicipal", "广州市", "acceptancedetail", "天河路1号" };
		for (int i = 0; i < kv.length; i += 2) {
			p.put(kv[i], kv[i + 1]);
		}
		return sending().place(memberId, p);
	}

	/** An order a courier has taken, so it has a waybill number. */
	static SendingModule.Order takenOrder() throws Fail {
		SendingModule.Order o = order();
		sending().advance(o.orderId);
		return o;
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

	/** The next screen a starts of class c (others started before it are skipped). */
	static Intent started(Activity a, Class<?> c) {
		Intent[] found = new Intent[1];
		TestSupport.waitUntil(() -> {
			Intent i = shadowOf(a).getNextStartedActivity();
			if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
				found[0] = i;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Opens the screen a started for a result, lets act work it, and hands its result back to a. */
	static <T extends Activity> void forResult(Activity a, Class<T> c, java.util.function.Consumer<T> act) {
		Intent request = started(a, c);
		T screen = open(request, c);
		act.accept(screen);
		shadowOf(a).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		TestSupport.waitUntil(() -> true);
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
		TestSupport.waitUntil(() -> true);
	}

	static void type(Activity a, int id, String text) {
		type(a.getWindow().getDecorView(), id, text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		TestSupport.waitUntil(() -> true);
	}

	/** The text button on the right of a's title bar. */
	static TextView titleRight(Activity a) {
		return (TextView) a.findViewById(R.id.rightButtonLay).findViewById(R.id.tb_text_btn);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static void waitText(Activity a, int id, String text) {
		TestSupport.waitUntil(() -> text.equals(text(a, id)));
	}

	static void waitToast(String text) {
		TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits until a pull list holds n rows (its refresh header not counted). */
	static void waitRows(Activity a, int id, int n) {
		TestSupport.waitUntil(() -> rows(a, id) == n);
	}

	static int rows(Activity a, int id) {
		ListView list = ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
		return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/** Row (counted from 0) of a pull list as its adapter draws it. */
	static View row(Activity a, int id, int row) {
		ListView list = ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(row, null, list);
	}

	/** Taps row (counted from 0) of a pull list, whose refresh header is the ListView's row 0. */
	static void tapPullRow(View pullList, int row) {
		((PullToRefreshListView) pullList).getRefreshableView().performItemClick(null, row + 1, 0);
		TestSupport.waitUntil(() -> true);
	}

	/** The popup window showing now, over screen a's window (a device refuses one without a window token). */
	static PopupWindow popup(Activity a) {
		TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(a.getWindow().getDecorView().getWindowToken());
		assertSame(a.getWindow().getDecorView().getWindowToken(),
				((WindowManager.LayoutParams) pop.getContentView().getRootView().getLayoutParams()).token);
		return pop;
	}
}
