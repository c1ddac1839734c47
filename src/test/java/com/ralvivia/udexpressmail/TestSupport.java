package com.ralvivia.udexpressmail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.AccountModule;
import backend.Fail;
import backend.StubServer;

/** Helpers for the screen tests: the stand-in server, waiting for replies, a logged-in user. */
public class TestSupport {
	public static final String PASSWORD = "123456";

	public static StubServer server() {
		return StubServer.get();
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

	/** Registers mobile (password PASSWORD) on the server and saves what RegitActivity saves; returns the memberId. */
	public static String loginNewUser(Context ctx, String mobile) {
		AccountModule accounts = server().accounts;
		Map<String, String> u;
		try {
			u = accounts.entry(accounts.register(mobile, PASSWORD));
		} catch (Fail e) {
			throw new AssertionError(e.getMessage());
		}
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
		return u.get("memberId");
	}
}
