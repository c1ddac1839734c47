/*
 * Robolectric tests of the account screens. Each test makes its own phone number with newMobile(),
 * sets up the server side directly through AccountModule when the flow needs an existing account,
 * and drives the screens with TestSupport. It then checks the toasts, what SharedPreferencesUtils
 * holds and what the server recorded. Local input checks toast at once, so their toasts are read
 * right after the click, while server replies are awaited with waitToast or waitUntil.
 */
package com.ralvivia.udexpressmail.account;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.account.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.BindPhoneActivity;
import com.ralvivia.udexpressmail.ui.activity.ForgetPassActivity;
import com.ralvivia.udexpressmail.ui.activity.LoginActivity;
import com.ralvivia.udexpressmail.ui.activity.RegitActivity;
import com.ralvivia.udexpressmail.ui.activity.SettingActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.AccountModule;

/** Log in, register, forgotten password, binding a phone to a WeChat account, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * Taken from StubServer when the test instance is built, before any screen starts.
	 */
	private final AccountModule accounts = server().accounts;
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void logInWithPhoneAndPassword() throws Exception {
		String mobile = newMobile();
		// The account is registered on the server directly, so the test starts with an account the
		// screen has never seen.
		String memberId = accounts.register(mobile, PASSWORD).memberId;
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.ed_phone, mobile);
		type(login, R.id.ed_pass, PASSWORD);
		click(login, R.id.btn_login);
		waitUntil(login::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals(memberId, SharedPreferencesUtils.getUserID(ctx));
		assertEquals(mobile, SharedPreferencesUtils.getUserPhone(ctx));
		// The chat id is saved as "hx" followed by the member id.
		assertEquals("hx" + memberId, SharedPreferencesUtils.getHXId(ctx));
	}

	@Test
	public void logInRefusesBadPhoneShortOrWrongPassword() throws Exception {
		String mobile = newMobile();
		accounts.register(mobile, PASSWORD);
		LoginActivity login = start(LoginActivity.class);
		// The checks run in this order: empty phone, a 10-digit number starting with 2, a
		// 5-character password, then a well-formed but wrong password. Only the last one reaches
		// the server, so only it needs waitToast.
		click(login, R.id.btn_login);
		assertEquals(login.getString(R.string.login_phonehit), ShadowToast.getTextOfLatestToast());
		type(login, R.id.ed_phone, "2345678901");
		click(login, R.id.btn_login);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.ed_phone, mobile);
		type(login, R.id.ed_pass, "12345");
		click(login, R.id.btn_login);
		assertEquals("请输入6-20位的密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.ed_pass, "1234567");
		click(login, R.id.btn_login);
		waitToast("密码错误");
		assertFalse(login.isFinishing());
		// Nothing was saved, so the user id is still the empty default.
		assertEquals("", SharedPreferencesUtils.getUserID(ctx));
	}

	@Test
	public void registerFromTheLoginScreen() {
		String mobile = newMobile();
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.tv_regit);
		RegitActivity regit = next(login, RegitActivity.class);
		type(regit, R.id.ed_phone, mobile);
		// requestCode yields the code for mobile, which is typed in next.
		String code = requestCode(regit, R.id.tv_code, mobile);
		waitToast("验证码获取成功，请查看手机输入正确的验证码！");
		type(regit, R.id.ed_code, code);
		type(regit, R.id.ed_pass, PASSWORD);
		click(regit, R.id.btn_regit);
		waitUntil(regit::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals(accounts.userByMobile(mobile).memberId, SharedPreferencesUtils.getUserID(ctx));
		assertEquals(mobile, SharedPreferencesUtils.getUserPhone(ctx));
	}

	@Test
	public void registerChecksItsFields() {
		String mobile = newMobile();
		RegitActivity regit = start(RegitActivity.class);
		click(regit, R.id.tv_code);
		assertEquals(regit.getString(R.string.login_phonehit), ShadowToast.getTextOfLatestToast());
		type(regit, R.id.ed_phone, "138");
		click(regit, R.id.btn_regit);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(regit, R.id.ed_phone, mobile);
		type(regit, R.id.ed_code, "123");
		click(regit, R.id.btn_regit);
		assertEquals("请输入正确的手机验证码", ShadowToast.getTextOfLatestToast());
		String code = requestCode(regit, R.id.tv_code, mobile);
		// This types a code sure to differ from the one sent: "11111" if the sent code is "00000",
		// otherwise "00000".
		type(regit, R.id.ed_code, code.equals("00000") ? "11111" : "00000");
		type(regit, R.id.ed_pass, "12345");
		click(regit, R.id.btn_regit);
		// The local checks run before the server ever sees the wrong code.
		assertEquals("请设置6-18的密码", ShadowToast.getTextOfLatestToast());
		type(regit, R.id.ed_pass, PASSWORD);
		click(regit, R.id.btn_regit);
		waitToast("验证码错误");
		// Tapping the agreement box unticks it, and the check for it happens before any request is
		// made.
		click(regit, R.id.im_xieyi);
		click(regit, R.id.btn_regit);
		assertEquals("请同意U递用户协议！", ShadowToast.getTextOfLatestToast());
		// None of the refused attempts created an account.
		assertNull(accounts.userByMobile(mobile));
	}

	@Test
	public void forgotPasswordFromTheLoginScreen() throws Exception {
		String mobile = newMobile();
		accounts.register(mobile, PASSWORD);
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.tv_forgetpass);
		ForgetPassActivity forget = next(login, ForgetPassActivity.class);
		type(forget, R.id.ed_phone, mobile);
		type(forget, R.id.ed_code, requestCode(forget, R.id.tv_code, mobile));
		type(forget, R.id.ed_pass, "654321");
		click(forget, R.id.btn_ok);
		waitUntil(forget::isFinishing);
		assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast());
		// The server now holds the new password for that account.
		assertEquals("654321", accounts.userByMobile(mobile).password);
	}

	@Test
	public void weChatLogInBindsAPhoneFirst() {
		String mobile = newMobile();
		String openid = "wx" + mobile;
		// The value set here comes back as the weixinopenid extra. It is cleared in finally so
		// that other tests do not see it.
		System.setProperty("udexpress.social_id", openid);
		try {
			LoginActivity login = start(LoginActivity.class);
			click(login, R.id.ib_weixin);
			Intent toBind = started(login, BindPhoneActivity.class);
			// An unbound account is sent to BindPhoneActivity with type "1" and its openid.
			assertEquals("1", toBind.getStringExtra("type"));
			assertEquals(openid, toBind.getStringExtra("weixinopenid"));
			BindPhoneActivity bind = open(toBind, BindPhoneActivity.class);
			type(bind, R.id.ed_phone, mobile);
			type(bind, R.id.ed_code, requestCode(bind, R.id.tv_code, mobile));
			type(bind, R.id.ed_pass, PASSWORD);
			click(bind, R.id.btn_bind);
			waitUntil(bind::isFinishing);
			// Binding finishes the login screen as well as the bind screen.
			assertTrue(login.isFinishing());
			assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
			assertEquals(openid, accounts.userByMobile(mobile).openId_wx);
			assertEquals(1, SharedPreferencesUtils.getUserLoginType(ctx));

			// Now bound, the same WeChat account logs straight in.
			SharedPreferencesUtils.saveUserID(ctx, "");
			LoginActivity again = start(LoginActivity.class);
			click(again, R.id.ib_weixin);
			waitUntil(again::isFinishing);
			assertEquals(accounts.userByMobile(mobile).memberId, SharedPreferencesUtils.getUserID(ctx));
		} finally {
			System.clearProperty("udexpress.social_id");
		}
	}

	@Test
	public void failedQqSignInIsReported() {
		LoginActivity login = start(LoginActivity.class);
		// QQ sign-in fails here: the error toast shows and the screen stays open.
		click(login, R.id.ib_qq);
		waitToast(login.getString(R.string.auth_error));
		assertFalse(login.isFinishing());
	}

	@Test
	public void logOutFromSettingsClearsTheUser() {
		login();
		SettingActivity setting = start(SettingActivity.class);
		click(setting, R.id.btn_quit);
		// Logging out asks for confirmation first. confirm() presses OK, after which the login
		// screen is started and the settings screen finishes.
		confirm();
		started(setting, LoginActivity.class);
		assertTrue(setting.isFinishing());
		assertEquals("", SharedPreferencesUtils.getUserID(ctx));
		assertEquals("", SharedPreferencesUtils.getUserPhone(ctx));
		// The keys prefixed with the old phone are cleared too.
		SharedPreferences sp = ctx.getSharedPreferences(SharedPreferencesUtils.SP_FILE, Context.MODE_PRIVATE);
		// mobile is the number that the last login() used. The key is expected to hold "" rather
		// than the null default, so it is written empty rather than removed.
		assertEquals("", sp.getString(mobile + "hxid", null));
	}
}
