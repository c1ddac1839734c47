/*
 * Drives the personal screen and the two screens it opens through Robolectric, and checks each
 * change both on screen and in the in-process server's account record. Each test starts logged in,
 * and the record fetched in the setup is read again after the screens act. The avatar test writes
 * a picture itself to the output file the pick intent names and then feeds the result back by
 * hand. The nickname test likewise hands ChangeNameActivity's result to the personal screen.
 */
package com.ralvivia.udexpressmail.account;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.account.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.ChangeNameActivity;
import com.ralvivia.udexpressmail.ui.activity.ChangePassActivity;
import com.ralvivia.udexpressmail.ui.activity.LoginActivity;
import com.ralvivia.udexpressmail.ui.activity.MainActivity;
import com.ralvivia.udexpressmail.ui.activity.PersonalActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AccountModule;

/** The profile screen: sex, avatar, nickname, password and its log-out button. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	/** A 1x1 PNG. */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
	private final AccountModule accounts = server().accounts;
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Fetched before each test for the account the login helper returns; the assertions read its
	 * fields after the screens act, so they see what the server stored.
	 */
	private AccountModule.User user;

	@Before
	public void logIn() {
		user = accounts.user(login());
	}

	/** Taps a row that opens the popup, then the popup's button. */
	private static void pick(Activity a, int rowId, int buttonId) {
		click(a, rowId);
		// The button is looked up in the popup's content view, not in the activity's layout,
		// because that is where it lives.
		popup(a).getContentView().findViewById(buttonId).performClick();
	}

	@Test
	public void changeSexIsKeptForTheNextVisit() {
		PersonalActivity personal = start(PersonalActivity.class);
		// In the sex popup this button picks 女, which the server stores as "2".
		pick(personal, R.id.rl_sex, R.id.item_popupwindows_Photo);
		waitToast("性别修改成功");
		assertEquals("女", text(personal, R.id.tv_sex));
		assertEquals("2", user.sex);
		// A fresh screen must show the stored sex again, not only the value the first screen set.
		PersonalActivity next = start(PersonalActivity.class);
		assertEquals("女", text(next, R.id.tv_sex));
	}

	@Test
	public void changeAvatarFromTheGallery() throws Exception {
		PersonalActivity personal = start(PersonalActivity.class);
		pick(personal, R.id.rl_head, R.id.item_popupwindows_Photo);
		Intent pickIntent = shadowOf(personal).getNextStartedActivityForResult().intent;
		// the picker lists the user's photos
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pickIntent.getData());
		// No real gallery runs, so the test writes the picture itself to the file the pick intent
		// names as its output.
		Uri target = pickIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File file = new File(target.getPath());
		// The target's folder may not exist yet, and creating it lets the stream open.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(PNG);
		}
		// The result data is null, so the screen has to read the picture from its own output file.
		shadowOf(personal).receiveResult(pickIntent, Activity.RESULT_OK, null);
		waitToast("修改头像成功");
		assertFalse(user.imgUrl.isEmpty());
		assertEquals(user.imgUrl, SharedPreferencesUtils.getUserHead(ctx));
		// the home menu's header shows the new picture, not the default head or the loading stub
		ImageView head = (ImageView) start(MainActivity.class).findViewById(R.id.img_user);
		// The header loads in the background. A created-from resource id of -1 means the drawable
		// came from a bitmap, not from a resource image.
		waitUntil(() -> head.getDrawable() instanceof BitmapDrawable && shadowOf(head.getDrawable()).getCreatedFromResId() == -1);
	}

	@Test
	public void changeNickname() {
		PersonalActivity personal = start(PersonalActivity.class);
		click(personal, R.id.rl_name);
		Intent toName = started(personal, ChangeNameActivity.class);
		assertEquals(user.memberName, toName.getStringExtra("name"));
		ChangeNameActivity change = open(toName, ChangeNameActivity.class);
		// Three characters fall below the minimum of 4. 小明同学 counts as 8, four Chinese characters
		// at two each, and passes.
		type(change, R.id.et_name, "abc");
		click(change, R.id.btn_save);
		assertEquals("限4-20个字符，一个汉字为两个字符", ShadowToast.getTextOfLatestToast());
		type(change, R.id.et_name, "小明同学");
		click(change, R.id.btn_save);
		waitUntil(change::isFinishing);
		assertEquals("小明同学", user.memberName);
		assertEquals("小明同学", SharedPreferencesUtils.getUserName(ctx));
		Intent result = shadowOf(change).getResultIntent();
		assertEquals(101, shadowOf(change).getResultCode());
		// Robolectric does not route the result back on its own, so the test hands code 101 and
		// its intent to the personal screen.
		shadowOf(personal).receiveResult(toName, 101, result);
		assertEquals("小明同学", text(personal, R.id.tv_name));
	}

	@Test
	public void changePassword() {
		PersonalActivity personal = start(PersonalActivity.class);
		click(personal, R.id.rl_changepass);
		ChangePassActivity change = next(personal, ChangePassActivity.class);
		// On this screen ed_phone takes the old password. 12345 has five characters, one short of
		// the minimum of 6.
		type(change, R.id.ed_phone, "999999");
		type(change, R.id.ed_pass, "12345");
		click(change, R.id.btn_change);
		assertEquals("新密码的长度为6-20位，请输入正确的新密码", ShadowToast.getTextOfLatestToast());
		// Twenty characters is the top of the allowed range, so this value reaches the server,
		// which rejects the wrong old password.
		type(change, R.id.ed_pass, "abcdefghij0123456789");
		click(change, R.id.btn_change);
		waitToast("旧密码错误");
		type(change, R.id.ed_phone, PASSWORD);
		click(change, R.id.btn_change);
		waitUntil(change::isFinishing);
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		assertEquals("abcdefghij0123456789", user.password);
		// the login screen takes every password that this screen lets a user set
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.ed_phone, mobile);
		type(login, R.id.ed_pass, "abcdefghij0123456789");
		click(login, R.id.btn_login);
		waitUntil(login::isFinishing);
	}

	@Test
	public void logOutButtonLogsOut() {
		PersonalActivity personal = start(PersonalActivity.class);
		click(personal, R.id.btn_quit);
		// the screens' own no-argument dismiss closes the alert
		personal.dismissAlterDialog();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The second tap on quit goes through the confirm. That clears the stored user id and
		// phone to empty strings and opens the login screen.
		click(personal, R.id.btn_quit);
		confirm();
		started(personal, LoginActivity.class);
		assertTrue(personal.isFinishing());
		assertEquals("", SharedPreferencesUtils.getUserID(ctx));
		assertEquals("", SharedPreferencesUtils.getUserPhone(ctx));
	}
}
