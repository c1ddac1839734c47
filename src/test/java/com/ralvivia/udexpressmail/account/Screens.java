/*
 * Helper for the account tests that triggers an SMS code request and waits for the server's new
 * code.
 */
package com.ralvivia.udexpressmail.account;

import android.app.Activity;

import com.ralvivia.udexpressmail.TestSupport;

import org.robolectric.shadows.ShadowToast;

/** What only the account tests use. */
class Screens {
	/** Asks for an SMS code on screen a and returns the code the server sent to mobile, once a has shown the reply's toast. */
	static String requestCode(Activity a, int codeViewId, String mobile) {
		// The last code and the toast count are taken before the click, so the wait ends only on a
		// new code and a new toast; a null code, or one equal to the old code, doesn't count.
		String before = TestSupport.server().accounts.lastCode(mobile);
		int toasts = ShadowToast.shownToastCount();
		a.findViewById(codeViewId).performClick();
		TestSupport.waitUntil(() -> {
			String c = TestSupport.server().accounts.lastCode(mobile);
			return c != null && !c.equals(before) && ShadowToast.shownToastCount() > toasts;
		});
		return TestSupport.server().accounts.lastCode(mobile);
	}
}
