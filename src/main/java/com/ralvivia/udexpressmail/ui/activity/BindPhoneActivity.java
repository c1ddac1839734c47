/*
 * Binds a phone number to an account, taking a registration type and two open-id strings from the
 * launching intent. The get-code button checks the phone number, requests an SMS code and starts a
 * 60-second countdown that disables the button. The bind button checks the agreement toggle,
 * phone, code and password in that order, and the first failure shows a toast and stops. When all
 * checks pass, regit sends these values with the stored token. On success it saves the returned
 * profile to SharedPreferencesUtils and closes every activity that AppManager tracks.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class BindPhoneActivity extends TemplateActivity implements View.OnClickListener {
	/**
	 * Countdown length in milliseconds (60 seconds), ticking once per second in startCount.
	 */
	private static final long INTERVAL = 60000;
	private EditText etPhone;
	private EditText etCode;
	private EditText etPass;
	private TextView tvCode;
	private CheckCountDown mCountDown;
	private String phone;
	private String code;
	private String pass;
	private ProtocolManager protocolManager;
	private String type = "";
	private String weixinopenid = "";
	private String qqopenid = "";
	/**
	 * Agreement-accepted flag. It starts true, so binding is allowed without touching the toggle,
	 * and each tap on im_xieyi flips it and swaps the icon.
	 */
	private boolean isGrean = true;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindphone);
		protocolManager = getManager(ProtocolManager.class);
		// Registering here lets finishAllActivity in the bind success handler close this screen
		// together with the rest of the stack.
		AppManager.getAppManager().addActivity(this);
		type = getIntent().getStringExtra("type");
		weixinopenid = getIntent().getStringExtra("weixinopenid");
		qqopenid = getIntent().getStringExtra("qqopenid");
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.regit_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);

		initView();

	}

	/**
	 * The visibility checkbox starts unchecked, and each change swaps the password field between
	 * visible-password and masked input types.
	 */
	private void initView() {
		((CheckBox) findViewById(R.id.cb_register_pwd_visible)).setChecked(false);
		((CheckBox) findViewById(R.id.cb_register_pwd_visible))
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
						if (b) {
							((EditText) findViewById(R.id.ed_pass)).setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						} else {
							((EditText) findViewById(R.id.ed_pass)).setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_PASSWORD);
						}
					}
				});
		etPhone = (EditText) findViewById(R.id.ed_phone);
		etCode = (EditText) findViewById(R.id.ed_code);
		etPass = (EditText) findViewById(R.id.ed_pass);
		tvCode = (TextView) findViewById(R.id.tv_code);
		tvCode.setOnClickListener(this);
		findViewById(R.id.tv_xieyi).setOnClickListener(this);
		findViewById(R.id.btn_bind).setOnClickListener(this);
		findViewById(R.id.im_xieyi).setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppUtils.hideInput(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.tv_code:
			phone = etPhone.getText().toString();
			if (AppUtils.isEmpty(phone)) {
				showToast(getString(R.string.login_phonehit));
				break;
			}
			if (!AppUtils.isMobileNum(phone)) {
				showToast("请输入正确的手机号码");
				break;
			}
			// The countdown starts as soon as the request is submitted, not when it succeeds, so
			// the button stays disabled for the full interval either way.
			getCode();
			startCount();
			break;
		case R.id.im_xieyi:
			isGrean = isGrean ? false : true;
			if (isGrean) {
				((ImageView) findViewById(R.id.im_xieyi)).setImageResource(R.drawable.icon_zc_ty_xz);
			} else {
				((ImageView) findViewById(R.id.im_xieyi)).setImageResource(R.drawable.icon_zc_ty_wx);
			}
			break;
		case R.id.tv_xieyi:
			redirect(WebViewActivity.class, "title", "U递用户协议", "url", ParamsKeyConstant.KEY_YHXY_URL);
			break;
		case R.id.btn_bind:
			// Checks run in a fixed order, and each failure shows a toast and breaks out of the
			// switch before regit is reached. The fields phone, code and pass are captured here,
			// and regit reads them.
			if (!isGrean) {
				showToast("请同意U递用户协议！");
				break;
			}
			phone = etPhone.getText().toString();
			if (AppUtils.isEmpty(phone)) {
				showToast(getString(R.string.login_phonehit));
				break;
			}
			if (!AppUtils.isMobileNum(phone)) {
				showToast("请输入正确的手机号码");
				break;
			}
			code = etCode.getText().toString();
			if (AppUtils.isEmpty(code)) {
				showToast(getString(R.string.regit_vercode));
				break;
			}
			if (!AppUtils.isPhoneCode(code)) {
				showToast("请输入正确的手机验证码");
				break;
			}
			pass = etPass.getText().toString();
			if (AppUtils.isEmpty(pass)) {
				showToast(getString(R.string.regit_passhit));
				break;
			}
			if (!AppUtils.isPassWord(pass)) {
				showToast("请设置6-18的密码");
				break;
			}
			regit();
			break;
		}
	}

	private void startCount() {
		// The timer is created once and reused. The button stays disabled while it runs, so start
		// is reached again only after onFinish has re-enabled it.
		if (mCountDown == null) {
			mCountDown = new CheckCountDown(INTERVAL, 1000);
		}
		mCountDown.start();
	}

	/**
	 * Cancelling and dropping the timer in onDestroy stops later onTick/onFinish calls from
	 * touching the views of a destroyed activity.
	 */
	private void stopCount() {
		if (mCountDown != null) {
			mCountDown.cancel();
			mCountDown = null;
		}
	}

	@Override
	public void onDestroy() {
		stopCount();
		super.onDestroy();
	}

	private class CheckCountDown extends CountDownTimer {
		public CheckCountDown(final long millisInFuture, final long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tvCode.setText(getString(R.string.get_code));
			tvCode.setEnabled(true);
		}

		@Override
		public void onTick(final long millisUntilFinished) {
			// The button is disabled on the first tick rather than in startCount, and later ticks
			// skip the call.
			if (tvCode.isEnabled()) {
				tvCode.setEnabled(false);
			}
			// Integer division truncates the remaining time, so 59,400 ms left shows as "59S".
			tvCode.setText((millisUntilFinished / 1000) + "S");
		}
	}

	/**
	 * The phone number comes from the field captured in onClick just before this call, so it must
	 * already have passed the format check there.
	 */
	private void getCode() {
		final HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1013");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO, phone);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TYPE, "1");

		postHttp.setActionListener(new ActionListener<Void>() {
			@Override
			public void onSuccess(final Void result) {
				dismissLoading();
				showToast("验证码获取成功，请查看手机输入正确的验证码！");
			}

			@Override
			public void onFailure(final int resultCode, final String error) {
				dismissLoading();
				showToast(TextUtils.isEmpty(error) ? "获取手机验证码失败" : error);
			}
		});
		protocolManager.submit(postHttp);
		showLoading();
	}

	private void regit() {
		final HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1001");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO, phone);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TYPE, "2");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PASSWORD, pass);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_CHECKCODE, code);
		// The registration type and both open ids are passed through unchanged from the launching
		// intent's extras.
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_REGEDITTYPE, type);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_OPENIDWX, weixinopenid);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_OPENIDQQ, qqopenid);

		// The token is read from stored preferences at send time, not from this screen.
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TOKEN, SharedPreferencesUtils.getToken(this));

		postHttp.setActionListener(new ActionListener<UserEntry>() {
			@Override
			public void onSuccess(final UserEntry result) {
				dismissLoading();
				// Each returned profile field is stored separately, and the login type is then
				// fixed to 1 for this binding path.
				SharedPreferencesUtils.saveUserID(BindPhoneActivity.this, result.memberId);
				SharedPreferencesUtils.saveUserPhone(BindPhoneActivity.this, result.mobileNo);
				SharedPreferencesUtils.saveUserName(BindPhoneActivity.this, result.memberName);
				SharedPreferencesUtils.saveUserSex(BindPhoneActivity.this, result.sex);
				SharedPreferencesUtils.saveUserShareCode(BindPhoneActivity.this, result.shareNo);
				SharedPreferencesUtils.saveUserHead(BindPhoneActivity.this, result.imgUrl);
				SharedPreferencesUtils.saveUserHeadSmall(BindPhoneActivity.this, result.thumbnailUrl);
				SharedPreferencesUtils.saveHXId(BindPhoneActivity.this, result.hx_userId);
				SharedPreferencesUtils.saveHXpass(BindPhoneActivity.this, result.hx_userPwd);

				SharedPreferencesUtils.saveHYtype(BindPhoneActivity.this, result.isUD);
				SharedPreferencesUtils.saveMsgNew(BindPhoneActivity.this, result.ismsgNew);
				SharedPreferencesUtils.saveIsBinding(BindPhoneActivity.this, result.IsBinding);
				SharedPreferencesUtils.saveUserLoginType(BindPhoneActivity.this, 1);
				showToast("绑定成功");
				// Closes every activity AppManager tracks, this one included, once the profile has
				// been saved.
				AppManager.getAppManager().finishAllActivity();

			}

			@Override
			public void onFailure(final int resultCode, final String error) {
				dismissLoading();
				showToast(TextUtils.isEmpty(error) ? "绑定失败" : error);
			}
		});
		protocolManager.submit(postHttp);
		showLoading();
	}
}
