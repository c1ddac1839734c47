package com.ralvivia.udexpressmail.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralvivia.udexpressmail.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Small helpers for driving the home, VIP, friend and share screens. */
class Screens {
	private static int seq;

	/** A phone number no other test uses. */
	static synchronized String newMobile() {
		return String.format("155%08d", (System.nanoTime() / 1000 + ++seq) % 100000000L);
	}

	static <T extends Activity> T start(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void waitToast(String text) {
		TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The activity a started last must be c; returns its intent. */
	static Intent started(Activity a, Class<?> c) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i == null ? null : i.getComponent().getClassName());
		return i;
	}
}
