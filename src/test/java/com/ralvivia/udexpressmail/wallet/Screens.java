/*
 * Gathers helpers for the wallet-area tests: a shortcut to the wallet module, extra accounts for
 * invite chains, orders a courier has taken, and forResult. forResult runs a screen that was
 * started for a result inside the test and feeds its result back. All of them go through
 * TestSupport.server(), so whatever they create is seen by the screens under test.
 */
package com.ralvivia.udexpressmail.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralvivia.udexpressmail.TestSupport;

import java.util.function.Consumer;

import backend.AccountModule;
import backend.Fail;
import backend.SendingModule;
import backend.WalletModule;

/** What only the wallet-area tests use. */
class Screens {
	static WalletModule wallet() {
		return TestSupport.server().wallet;
	}

	/** Another account, named name, that nobody is logged in to; returns its memberId. */
	static String otherUser(String name) throws Fail {
		AccountModule.User u = TestSupport.server().accounts.register(TestSupport.newMobile(), TestSupport.PASSWORD);
		// The name is set after register, replacing the default name made from the phone's last
		// four digits, so screens show the chosen name.
		u.memberName = name;
		return u.memberId;
	}

	/** An order a courier has taken, so it has a waybill number. */
	static SendingModule.Order takenOrder() throws Fail {
		SendingModule.Order o = TestSupport.order();
		TestSupport.sending().advance(o.orderId);
		return o;
	}

	/** Opens the screen a started for a result, lets act work it, and hands its result back to a. */
	static <T extends Activity> void forResult(Activity a, Class<T> c, Consumer<T> act) {
		// Takes the intent that a started for c, so it has to follow the click that starts the
		// screen.
		Intent request = TestSupport.started(a, c);
		T screen = TestSupport.open(request, c);
		act.accept(screen);
		// Robolectric does not run the started screen by itself or pass its result back, so the
		// result code and intent are handed to a here.
		shadowOf(a).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		TestSupport.waitUntil(() -> true);
	}
}
