/*
 * Runs the app's launcher entry under Robolectric. It resolves which activity the launcher intent
 * picks, creates it, lets simulated time pass for the splash screen, follows at most one screen
 * that it starts, and prints the visible texts of the screen it ends on. It asserts nothing; the
 * output is only for reading.
 */
package com.ralvivia.udexpressmail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * README example, not part of the test run: starts the app the way the home screen's launcher does,
 * waits out the splash screen and prints the screen it lands on.
 * mvn test -Dtest=LaunchExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

	@Test
	public void launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// resolveActivity gives null when the manifest declares no launcher activity in this
		// package, and the next line then throws.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		Activity screen = start(intent);
		System.out.println("Started " + screen.getClass().getSimpleName() + "; waiting 3 s");
		// This advances the simulated clock, so delayed posts run without any real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(screen).getNextStartedActivity();
		// If the first screen started nothing, its own texts are printed instead.
		if (next != null) {
			screen = start(next);
		}
		System.out.println("Landed on " + screen.getClass().getSimpleName() + " (title: " + screen.getTitle() + ")");
		print(screen.getWindow().getDecorView());
	}

	private static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through create, start and resume and makes it visible, and
		// idle() then runs whatever it posted.
		Activity a = Robolectric.buildActivity(c, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/** Prints the texts of the views that are on screen, in layout order. */
	private static void print(View v) {
		// A view with no visible area is skipped together with all of its children.
		if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
