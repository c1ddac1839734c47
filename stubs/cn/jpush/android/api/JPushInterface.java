// Stand-in for the push-notification service client. There is no push service here, so the
// lifecycle reports that the launcher screen sends have nothing to update.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	/** Called when a screen comes to the front; nothing to record without a push service. */
	public static void onResume(Context context) {
	}

	/** Called when a screen leaves the front; nothing to record without a push service. */
	public static void onPause(Context context) {
	}
}
