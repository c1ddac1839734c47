package com.ralvivia.udexpressmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.AccountModule;
import backend.Fail;
import backend.SendingModule;
import backend.StubServer;

/** Helpers for the screen tests: the stand-in server, waiting for replies, a logged-in user, the screens' moves. */
public class TestSupport {
	public static final String PASSWORD = "123456";
	private static int seq;
	/** The user the last login() logged in. */
	public static String memberId, mobile;

	public static StubServer server() {
		return StubServer.get();
	}

	public static SendingModule sending() {
		return server().sending;
	}

	/** Idles the main looper until cond holds; fails after about 10 s. */
	public static void waitUntil(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition never held within 10 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A phone number no other test uses. */
	public static synchronized String newMobile() {
		return String.format("13%09d", (System.nanoTime() / 1000 + ++seq) % 1000000000L);
	}

	/** Registers a new phone (password PASSWORD) on the server and saves what RegitActivity saves; returns the memberId. */
	public static String login() {
		mobile = newMobile();
		AccountModule accounts = server().accounts;
		Map<String, String> u;
		try {
			u = accounts.entry(accounts.register(mobile, PASSWORD));
		} catch (Fail e) {
			throw new AssertionError(e.getMessage());
		}
		Context ctx = RuntimeEnvironment.getApplication();
		SharedPreferencesUtils.saveUserID(ctx, u.get("memberId"));
		SharedPreferencesUtils.saveUserPhone(ctx, u.get("mobileNo"));
		SharedPreferencesUtils.saveUserName(ctx, u.get("memberName"));
		SharedPreferencesUtils.saveUserSex(ctx, u.get("sex"));
		SharedPreferencesUtils.saveUserShareCode(ctx, u.get("shareNo"));
		SharedPreferencesUtils.saveUserHead(ctx, u.get("imgUrl"));
		SharedPreferencesUtils.saveUserHeadSmall(ctx, u.get("thumbnailUrl"));
		SharedPreferencesUtils.saveHXId(ctx, u.get("hx_userId"));
		SharedPreferencesUtils.saveHXpass(ctx, u.get("hx_userPwd"));
		SharedPreferencesUtils.saveHYtype(ctx, u.get("isUD"));
		SharedPreferencesUtils.saveMsgNew(ctx, u.get("ismsgNew"));
		SharedPreferencesUtils.saveIsBinding(ctx, u.get("IsBinding"));
		memberId = u.get("memberId");
		return memberId;
	}

	/** A new order of the logged-in user with 顺丰速运, still waiting for a courier. */
	public static SendingModule.Order order() throws Fail {
		return sending().place(memberId, map("providerId", "2", "goodType", "文件", "goodWeight", "1公斤以内", "postname", "张三",
				"postmobileNo", "13900000001", "postmunicipal", "北京市", "acceptancename", "李四", "acceptancemobileNo", "13900000002",
				"acceptancemunicipal", "广州市", "acceptancedetail", "天河路1号"));
	}

	public static Map<String, String> map(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	/** Starts screen c with extras given as name, value (String or Integer) pairs. */
	public static <T extends Activity> T start(Class<T> c, Object... extras) {
		server();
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

	/** Starts the screen intent names, which must be c. */
	public static <T extends Activity> T open(Intent intent, Class<T> c) {
		assertNotNull("no screen started", intent);
		assertEquals(c.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** The next screen a starts of class c (others started before it are skipped). */
	public static Intent started(Activity a, Class<?> c) {
		Intent[] found = new Intent[1];
		waitUntil(() -> {
			Intent i = shadowOf(a).getNextStartedActivity();
			if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
				found[0] = i;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Opens the next screen a starts of class c, as a user's tap would open it. */
	public static <T extends Activity> T next(Activity a, Class<T> c) {
		return open(started(a, c), c);
	}

	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		waitUntil(() -> true);
	}

	public static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
		waitUntil(() -> true);
	}

	public static void type(Activity a, int id, String text) {
		type(a.getWindow().getDecorView(), id, text);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	public static void waitText(Activity a, int id, String text) {
		waitUntil(() -> text.equals(text(a, id)));
	}

	public static void waitToast(String text) {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The text button on the right of a's title bar. */
	public static TextView titleRight(Activity a) {
		return (TextView) a.findViewById(R.id.rightButtonLay).findViewById(R.id.tb_text_btn);
	}

	/** Presses the confirm button of the alert dialog on screen. */
	public static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
	}

	/** The popup window showing now, over screen a's window (a device refuses one without a window token). */
	public static PopupWindow popup(Activity a) {
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(a.getWindow().getDecorView().getWindowToken());
		assertSame(a.getWindow().getDecorView().getWindowToken(),
				((WindowManager.LayoutParams) pop.getContentView().getRootView().getLayoutParams()).token);
		return pop;
	}

	/** Waits for a plain list to hold rows, then taps row. */
	public static void tapRow(Activity a, int listId, int row) {
		ListView list = (ListView) a.findViewById(listId);
		waitUntil(() -> list.getAdapter().getCount() > row);
		list.performItemClick(null, row, 0);
		waitUntil(() -> true);
	}

	/** The rows a pull list's adapter holds, without its refresh header and footer. */
	public static int rows(View pullList) {
		ListView list = ((PullToRefreshListView) pullList).getRefreshableView();
		return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	public static void waitRows(View pullList, int n) {
		waitUntil(() -> rows(pullList) == n);
	}

	/** Row (counted from 0) of a pull list as the user sees it: waits until it is shown on screen. */
	public static View row(View pullList, int row) {
		ListView list = ((PullToRefreshListView) pullList).getRefreshableView();
		View[] shown = new View[1];
		waitUntil(() -> {
			shown[0] = list.getChildAt(list.getHeaderViewsCount() + row - list.getFirstVisiblePosition());
			return rows(pullList) > row && shown[0] != null && shown[0].isShown();
		});
		return shown[0];
	}

	/** Waits for row (counted from 0) of a pull list to be shown, then taps it (its refresh header is the ListView's row 0). */
	public static void tapPullRow(View pullList, int row) {
		row(pullList, row);
		((PullToRefreshListView) pullList).getRefreshableView().performItemClick(null, row + 1, 0);
		waitUntil(() -> true);
	}

	/** A user's pull on a pull list, up (the next page) or down (reload): only possible while its mode shows that end. */
	@SuppressWarnings("unchecked")
	public static void pull(View pullList, boolean up) throws Exception {
		com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> ptr = (com.handmark.pulltorefresh.library.PullToRefreshBase<ListView>) pullList;
		org.junit.Assert.assertTrue("pull " + (up ? "up" : "down") + " is off",
				up ? ptr.getMode().showFooterLoadingLayout() : ptr.getMode().showHeaderLoadingLayout());
		java.lang.reflect.Field f = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> l =
				(com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>) f.get(ptr);
		if (up) {
			l.onPullUpToRefresh(ptr);
		} else {
			l.onPullDownToRefresh(ptr);
		}
	}
}
