/*
 * Login screen with two paths that both end in login. The form path checks the phone and password
 * locally and sends them. The WeChat or QQ path runs a ShareSDK authorization and sends the
 * account's user id as openid, with landType 1 or 2. A success stores the returned profile in
 * SharedPreferences and closes the screen; a failure shows the server message. ShareSDK is started
 * in onCreate and stopped in onDestroy, around any authorizations.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.UserEntry;
import com.ralvivia.udexpressmail.manager.AppManager;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

/**
 * 登录: with phone and password, or with a WeChat or QQ account. A WeChat or QQ account that has
 * no phone yet goes on to BindPhoneActivity.
 */
public class LoginActivity extends TemplateActivity implements View.OnClickListener {
	private ProtocolManager protocolManager;
	private EditText etPhone;
	private EditText etPass;
	/**
	 * Copied from the fields only when the login button passes validation. login reads them on the
	 * phone path, so they must be set before login("0", null) is called.
	 */
	private String phone;
	private String pass;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		protocolManager = getManager(ProtocolManager.class);
		// Registered so that BindPhoneActivity's finishAllActivity also closes this screen.
		AppManager.getAppManager().addActivity(this);
		// Must run before any authorize call reaches ShareSDK.getPlatform; it is paired with
		// stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		initView();
	}

	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.login_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the soft keyboard before leaving so it does not stay over the previous
				// screen.
				AppUtils.hideInput(LoginActivity.this);
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);

		((CheckBox) findViewById(R.id.cb_register_pwd_visible)).setChecked(false);
		((CheckBox) findViewById(R.id.cb_register_pwd_visible)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Switches between visible and masked password text. The box is set unchecked
				// before this listener is attached, so the field starts masked without the
				// listener firing.
				if (isChecked) {
					etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
			}
		});
		// etPass is assigned after the checkbox listener above is attached. That works because the
		// listener only runs on later taps, after initView has returned.
		etPhone = (EditText) findViewById(R.id.ed_phone);
		etPass = (EditText) findViewById(R.id.ed_pass);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.tv_regit).setOnClickListener(this);
		findViewById(R.id.tv_forgetpass).setOnClickListener(this);
		findViewById(R.id.ib_weixin).setOnClickListener(this);
		findViewById(R.id.ib_qq).setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_regit:
			redirect(RegitActivity.class);
			break;
		case R.id.tv_forgetpass:
			redirect(ForgetPassActivity.class);
			break;
		case R.id.btn_login:
			// Checks run in order and stop at the first failure: empty phone, bad phone format,
			// empty password, then length. Lengths of 6 to 20 characters inclusive pass, so 5 is
			// rejected and 20 is accepted.
			phone = etPhone.getText().toString();
			pass = etPass.getText().toString();
			if (AppUtils.isEmpty(phone)) {
				showToast(getString(R.string.login_phonehit));
			} else if (!AppUtils.isMobileNum(phone)) {
				showToast("请输入正确的手机号码");
			} else if (AppUtils.isEmpty(pass)) {
				showToast(getString(R.string.login_passhit));
			} else if (pass.length() < 6 || pass.length() > 20) {
				showToast("请输入6-20位的密码");
			} else {
				AppUtils.hideInput(this);
				// landType 0 marks the form login, and the null openid is what makes login send
				// the phone and password.
				login("0", null);
			}
			break;
		case R.id.ib_weixin:
			// The second argument is the landType sent to the server: 1 for WeChat, 2 for QQ. Both
			// the saved login type and the bind redirect in login rely on these values.
			authorize(Wechat.NAME, "1");
			break;
		case R.id.ib_qq:
			authorize(QQ.NAME, "2");
			break;
		}
	}

	/**
	 * Signs in to WeChat or QQ, then logs in with that account's id.
	 */
	private void authorize(String platformName, final String landType) {
		Platform platform = ShareSDK.getPlatform(this, platformName);
		// The listener is set before authorize is called so no result is missed. Only onComplete
		// goes on to login; error and cancel just show a toast.
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
				// The sign-in may report from another thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The platform's stored user id becomes the openid, which also selects the
						// account branch in login.
						login(landType, platform.getDb().getUserId());
					}
				});
			}

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToast(getString(R.string.auth_error));
					}
				});
			}

			@Override
			public void onCancel(Platform platform, int action) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToast(getString(R.string.auth_cancel));
					}
				});
			}
		});
		platform.authorize();
	}

	/**
	 * Phone and password when openid is null; otherwise the WeChat ("1") or QQ ("2") account.
	 */
	private void login(final String landType, final String openid) {
		// Business type 1002 is the login request for both paths.
		HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1002");
		// The phone path sends no landType, and the account path sends no phone or password.
		if (openid == null) {
			postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO, phone);
			postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PASSWORD, pass);
		} else {
			postHttp.putParam(ParamsKeyConstant.KEY_HTTP_LANDTYPE, landType);
			postHttp.putParam(ParamsKeyConstant.KEY_HTTP_OPENID, openid);
		}
		postHttp.setActionListener(new ActionListener<UserEntry>() {
			@Override
			public void onSuccess(UserEntry userEntry) {
				// Both callbacks dismiss the loading shown after submit.
				dismissLoading();
				// The phone is saved first: the per-user keys are prefixed with it.
				SharedPreferencesUtils.saveUserID(LoginActivity.this, userEntry.memberId);
				SharedPreferencesUtils.saveUserPhone(LoginActivity.this, userEntry.mobileNo);
				SharedPreferencesUtils.saveUserName(LoginActivity.this, userEntry.memberName);
				SharedPreferencesUtils.saveUserSex(LoginActivity.this, userEntry.sex);
				SharedPreferencesUtils.saveUserShareCode(LoginActivity.this, userEntry.shareNo);
				SharedPreferencesUtils.saveUserHead(LoginActivity.this, userEntry.imgUrl);
				SharedPreferencesUtils.saveUserHeadSmall(LoginActivity.this, userEntry.thumbnailUrl);
				SharedPreferencesUtils.saveHXId(LoginActivity.this, userEntry.hx_userId);
				SharedPreferencesUtils.saveHXpass(LoginActivity.this, userEntry.hx_userPwd);
				SharedPreferencesUtils.saveHYtype(LoginActivity.this, userEntry.isUD);
				SharedPreferencesUtils.saveMsgNew(LoginActivity.this, userEntry.ismsgNew);
				SharedPreferencesUtils.saveIsBinding(LoginActivity.this, userEntry.IsBinding);
				// 0 for phone and password, 1 for WeChat or QQ (as BindPhoneActivity saves).
				SharedPreferencesUtils.saveUserLoginType(LoginActivity.this, "0".equals(landType) ? 0 : 1);
				// finish closes login, so a screen beneath it that reads the saved profile, such
				// as MainActivity in onResume, sees the new values.
				showToast("登录成功");
				finish();
			}

			@Override
			public void onFailure(int resultCode, String error) {
				dismissLoading();
				// An empty server message falls back to the generic failure string.
				if (TextUtils.isEmpty(error)) {
					error = getString(R.string.login_failure_failed);
				}
				showToast(error);
				// Result 2: the WeChat or QQ account has no phone yet. The extras are what
				// BindPhoneActivity sends on as regeditType, openId_wx and openId_qq.
				if (resultCode == 2 && openid != null) {
					// Only the matching openid extra is filled and the other is left empty. For
					// example, a QQ login sends type 2, an empty weixinopenid, and the id as
					// qqopenid.
					redirect(BindPhoneActivity.class, "type", landType, "weixinopenid", "1".equals(landType) ? openid : "",
							"qqopenid", "2".equals(landType) ? openid : "");
				}
			}
		});
		protocolManager.submit(postHttp);
		showLoading();
	}
}
