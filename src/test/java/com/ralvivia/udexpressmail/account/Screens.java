package com.ralvivia.udexpressmail.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralvivia.udexpressmail.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Small helpers for driving the account screens. */
class Screens {
	private static int seq;

	/** A phone number no other test uses. */
	static synchronized String newMobile() {
		return String.format("13%09d", (System.nanoTime() / 1000 + ++seq) % 1000000000L);
	}

	static <T extends Activity> T start(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void waitToast(String text) {
		TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The next activity a starts of class c (earlier ones of other classes are skipped). */
	static Intent waitStarted(Activity a, Class<?> c) {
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

	/** Asks for an SMS code on screen a and returns the code the server sent to mobile. */
	static String requestCode(Activity a, int codeViewId, String mobile) {
		String before = TestSupport.server().accounts.lastCode(mobile);
		a.findViewById(codeViewId).performClick();
		TestSupport.waitUntil(() -> {
			String c = TestSupport.server().accounts.lastCode(mobile);
			return c != null && !c.equals(before);
		});
		return TestSupport.server().accounts.lastCode(mobile);
	}
}
