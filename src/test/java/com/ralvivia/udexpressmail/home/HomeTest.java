/*
 * Tests the splash screen's timed hand-off, the first-run guide and the home screen's entries,
 * using the main looper's idleFor to move time past scheduled delays. The guide clears the is-new
 * flag, and that flag decides where a later launch goes. The home test walks a table of views to
 * click and returns to the home screen after each screen it starts.
 */
package com.ralvivia.udexpressmail.home;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.*;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Launcher, first-run guide and the home screen's entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	/** Starts the launcher, lets its 3 s pass and returns what it opened. */
	private static Intent launch() {
		LauncherActivity launcher = start(LauncherActivity.class);
		// Idling 2900 ms and then 100 ms pins the launcher's delay between those bounds. Nothing
		// may start before 2.9 s, and the next screen must have started by 3 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(launcher).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(launcher.isFinishing());
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void firstRunShowsTheGuideThenLaterRunsGoStraightHome() {
		Intent guide = launch();
		StartActivity start = open(guide, StartActivity.class);
		ViewPager pager = (ViewPager) start.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		click(start, R.id.startbtn);
		started(start, MainActivity.class);
		assertTrue(start.isFinishing());
		// The flag is stored in preferences, so a second launch in the same test goes straight to
		// the home screen.
		assertFalse(SharedPreferencesUtils.getIsNew(ctx));

		assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void backDuringTheSplashOpensNothing() {
		ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
		// The system destroys the finished launcher long before its 3 s are up.
		controller.pause().stop().destroy();
		// Idling past 3 s after the destroy must start nothing, so the delayed start must not
		// outlive the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void homeEntriesOpenTheirScreens() {
		login();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// Each row is a view id to click, followed by one of three things. It is a screen class
		// that must start, with an optional expected type extra, or a view id that must become
		// visible, or null for a click checked only by the GONE assertions after the loop. Order
		// matters: the message rows sit in the popup that iv_right opens, and the menu rows sit in
		// the sliding menu that iv_left opens.
		Object[][] entries = { { R.id.rl_search, ExpressSearchActivity.class }, { R.id.btn_order, ExpressCompanyActivity.class, 1 },
				{ R.id.ly_wait, AllExpressActivity.class, 0 }, { R.id.ly_running, AllExpressActivity.class, 1 },
				{ R.id.ly_ok, AllExpressActivity.class, 2 }, { R.id.ly_friend, FriendActivity.class },
				{ R.id.ly_kefu, KefuActivity.class }, { R.id.iv_right, R.id.rl_popup },
				{ R.id.rl_message1, ExpressMessageActivity.class }, { R.id.rl_message2, SystemMessageActivity.class },
				{ R.id.rl_popup, null }, { R.id.iv_left, R.id.slidingmenumain }, { R.id.rl_personal, PersonalActivity.class },
				{ R.id.wallet_tab, WalletActivity.class }, { R.id.friend_tab, FriendActivity.class },
				{ R.id.vip_tab, VipActivity.class }, { R.id.address_tab, AddressActivity.class },
				{ R.id.share_tab, ShareActivity.class }, { R.id.about_tab, AboutActivity.class },
				{ R.id.tv_set, SettingActivity.class }, { R.id.view, null } };
		for (Object[] e : entries) {
			click(main, (Integer) e[0]);
			if (e[1] instanceof Class) {
				Intent i = started(main, (Class<?>) e[1]);
				if (e.length > 2) {
					// The default is -1, so a missing type extra fails against the expected 0, 1
					// or 2.
					assertEquals(e[2], i.getIntExtra("type", -1));
				}
				// The user comes back to the home screen.
				controller.pause().resume();
			} else if (e[1] != null) {
				assertEquals(View.VISIBLE, main.findViewById((Integer) e[1]).getVisibility());
			}
		}
		assertEquals(View.GONE, main.findViewById(R.id.rl_popup).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.slidingmenumain).getVisibility());
		assertEquals(mobile, text(main, R.id.tv_phone));
	}

	@Test
	public void notLoggedInEntryOpensLogin() {
		MainActivity main = start(MainActivity.class);
		// Without a login the name label offers sign-in, and an order entry leads to the login
		// screen.
		assertEquals("登录/注册", text(main, R.id.tv_name));
		click(main, R.id.ly_wait);
		started(main, LoginActivity.class);
	}
}
