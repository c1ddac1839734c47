/*
 * Resets a forgotten password in two requests: the first asks the server to send a verification
 * code to a phone number, and the second sends the phone, code and new password together. Both
 * start from the shared onClick, which checks input in a fixed order and stores phone, code and
 * pass in fields that getCode and doForget read when they build their requests. Asking for a code
 * also starts a 60-second CheckCountDown, which disables the code link and shows the seconds left;
 * onDestroy cancels it. A checkbox switches the password field between hidden and visible text.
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
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;

public class ForgetPassActivity extends TemplateActivity implements View.OnClickListener{
	private ProtocolManager protocolManager;
	/**
	 * 60,000 ms in total; with the 1000 ms tick passed in startCount, onTick runs about once a
	 * second.
	 */
	private final static long INTERVAL = 60 * 1000;
	private EditText etPhone;
	private EditText etCode;
	private EditText etPass;
	private TextView tvCode;
	/**
	 * Filled by onClick just before a request is built, and read there by getCode and doForget
	 * instead of being passed as arguments.
	 */
	private String phone;
	private String code;
	private String pass;
	/**
	 * Created on the first startCount and set back to null by stopCount, so a later start builds a
	 * new timer.
	 */
	private CheckCountDown mCountDown;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout. activity_forgetpass);
		protocolManager = getManager(ProtocolManager.class);
		initView();
	}
	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.forgetpass_title));
		BackItem backItem = new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.hideInput(ForgetPassActivity.this);
				finish();
			}
		});
		mTitleBar.addItem(backItem, TitleBar.SIDE_TYPE.LEFT);
		((CheckBox) findViewById(R.id.cb_register_pwd_visible)).setChecked(false);
		((CheckBox) findViewById(R.id.cb_register_pwd_visible)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Both branches keep the text class and change only the variation, so the typed
				// password stays in the field when visibility is toggled.
				if(isChecked){
					((EditText) findViewById( R.id.ed_pass)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}else{
					((EditText) findViewById( R.id.ed_pass)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
			}
		});
		etPhone = (EditText)findViewById(R.id.ed_phone);
		etCode = (EditText)findViewById(R.id.ed_code);
		etPass = (EditText)findViewById(R.id.ed_pass);
		tvCode = (TextView)findViewById(R.id.tv_code);
		tvCode.setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppUtils.hideInput(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_code:
			// If the phone number passes both checks, the request is sent and the countdown starts
			// at once, without waiting for a reply. The link is therefore disabled even when the
			// code request later fails.
			phone = etPhone.getText().toString();
			if(AppUtils.isEmpty(phone)){
				showToast(getString(R.string.login_phonehit));
				return;
			}
			if(!AppUtils.isMobileNum(phone)){
				showToast("请输入正确的手机号码"); 
				return;
			}
			getCode();
			startCount();
			break;
		case R.id.btn_ok:
			// The phone number is read again here, so an edit made after requesting the code is
			// what gets sent. The checks run in the order phone, code, password, and the first
			// failure shows a toast and returns before later fields are read.
			phone = etPhone.getText().toString();
			if(AppUtils.isEmpty(phone)){
				showToast(getString(R.string.login_phonehit));
				return;
			}
			if(!AppUtils.isMobileNum(phone)){
				showToast("请输入正确的手机号码");
				return;
			}
			code = etCode.getText().toString();
			if(AppUtils.isEmpty(code)){
				showToast(getString(R.string.regit_vercode));
				return;
			}
			if(!AppUtils.isPhoneCode(code)){
				showToast("请输入正确的手机验证码");
				return;
			}
			pass = etPass.getText().toString();
			if(AppUtils.isEmpty(pass)){
				showToast(getString(R.string.regit_passhit));
				return;
			}
			if(!AppUtils.isPassWord(pass)){
				showToast("请设置6-18的密码");
				return;
			}
			doForget();
			break;
		}
	}
	private void startCount() {
		if (mCountDown == null) {
			mCountDown = new CheckCountDown(INTERVAL, 1000);
		}
		mCountDown.start();
	}
	private void stopCount() {
		// The timer is cancelled first so no pending tick fires; clearing the reference makes
		// startCount create a new timer.
		if (mCountDown != null) {
			mCountDown.cancel();
			mCountDown = null;
		}
	}
	@Override
	public void onDestroy() {
		// Stopped before super.onDestroy so that no tick or finish callback touches tvCode after
		// the screen is gone.
		stopCount();
		super.onDestroy();
	}
	private void getCode(){
		HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1013");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO, phone);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TYPE, "2"); 
		postHttp.setActionListener(new ActionListener<Void>() {
			@Override
			public void onSuccess(Void resultCode) {
				dismissLoading();
				showToast("验证码获取成功，请查看手机输入正确的验证码！");
			}
			@Override
			public void onFailure(int resultCode, String msgString) {
				dismissLoading();
				// A null or empty message is replaced by a fixed failure text, so the toast always
				// says something.
				if(TextUtils.isEmpty(msgString)){
					msgString = "获取手机验证码失败"; 
				}
				showToast(msgString);
			}
		});
		protocolManager.submit(postHttp);
		showLoading();
	}
	private void doForget(){
		HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1003");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO, phone);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PASSWORD, pass);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_CHECKCODE, code);
		postHttp.setActionListener(new ActionListener<Void>() {
			@Override
			public void onSuccess(Void resultCode) {
				dismissLoading();
				showToast("密码找回成功");
				// The screen closes only on success; after a failure it stays open with the input
				// kept, so the user can retry.
				finish();
			}
			@Override
			public void onFailure(int resultCode, String msgString) {
				dismissLoading();
				if(TextUtils.isEmpty(msgString)){
					msgString = "密码找回失败"; 
				}
				showToast(msgString);
			}
		});
		protocolManager.submit(postHttp);
		showLoading();
	}
	/**
	 * An inner class so that its callbacks can reach tvCode and getString on the enclosing
	 * activity.
	 */
	private class CheckCountDown extends CountDownTimer {

		public CheckCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			// Puts back the link's normal label and enables it again, which allows a new code
			// request.
			tvCode.setText(getString(R.string.get_code));
			tvCode.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Disables the link on the first tick only; later ticks just update the text.
			if (tvCode.isEnabled()) {
				tvCode.setEnabled(false);
			}
			// Integer division truncates, so 45,600 ms left becomes 45 and the link reads "45S".
			tvCode.setText(new StringBuilder().append((int)(millisUntilFinished / 1000)).append("S").toString());
		}
	}
}
