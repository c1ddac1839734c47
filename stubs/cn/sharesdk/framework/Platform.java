// Stand-in for a platform (QQ or WeChat) of the social sign-in/share SDK. Signing in takes the
// account id from System property udexpress.social_id (no property: the sign-in fails with
// onError). The account is kept in the app's preferences until removeAccount. Sharing records the
// shared text (getSharedTexts). The listener is called later on the main looper, never inside
// authorize() or share().
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Platform {

	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_SHARE = 2;

	private final Context context;
	private final String name;
	private PlatformActionListener listener;

	Platform(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** The stored account: getDb().getUserId() is null until authorize() succeeds. */
	public PlatformDb getDb() {
		return new PlatformDb(prefs().getString(name + ".userId", null));
	}

	/** Whether an account is stored for this platform. */
	public boolean isValid() {
		return getDb().getUserId() != null;
	}

	public void removeAccount() {
		prefs().edit().remove(name + ".userId").apply();
	}

	/** Signs in; ends with onComplete (account stored) or onError (no account given). */
	public void authorize() {
		final String userId = System.getProperty("udexpress.social_id");
		post(new Runnable() {
			@Override
			public void run() {
				// An empty or missing id ends in onError here, while the real SDK signs in through
				// the platform's own app or page and can also end in onCancel, which this stub
				// never calls.
				if (userId == null || userId.length() == 0) {
					if (listener != null) {
						listener.onError(Platform.this, ACTION_AUTHORIZING, new IllegalStateException("no " + name + " account"));
					}
					return;
				}
				prefs().edit().putString(name + ".userId", userId).apply();
				if (listener != null) {
					listener.onComplete(Platform.this, ACTION_AUTHORIZING, new HashMap<String, Object>());
				}
			}
		});
	}

	/** Shares params' text to this platform; ends with onComplete. */
	public void share(final ShareParams params) {
		post(new Runnable() {
			@Override
			public void run() {
				SharedPreferences prefs = prefs();
				int count = prefs.getInt(name + ".shared", 0);
				prefs.edit().putString(name + ".shared." + count, params.getText()).putInt(name + ".shared", count + 1).apply();
				if (listener != null) {
					listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
				}
			}
		});
	}

	/** The texts shared to this platform so far, oldest first. */
	public List<String> getSharedTexts() {
		SharedPreferences prefs = prefs();
		List<String> texts = new ArrayList<String>();
		int count = prefs.getInt(name + ".shared", 0);
		for (int i = 0; i < count; i++) {
			texts.add(prefs.getString(name + ".shared." + i, null));
		}
		return texts;
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("sharesdk", Context.MODE_PRIVATE);
	}

	private void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** The stored account of a platform. */
	public static class PlatformDb {

		private final String userId;

		PlatformDb(String userId) {
			this.userId = userId;
		}

		public String getUserId() {
			return userId;
		}
	}

	/** What to share: a title and the text. */
	public static class ShareParams {

		private String title;
		private String text;

		/**
		 * The title is stored here but share() sends only the text, unlike the real SDK, which
		 * passes the title on to the platform.
		 */
		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
