/*
 * Registration screen where the user enters a phone number, an SMS code and a password. Tapping
 * tvCode checks the phone number, requests a code and starts a 60-second countdown that disables
 * tvCode until it ends. The register button checks agreement, phone, code and password in turn,
 * and only then sends the registration request. A successful reply stores the returned user
 * profile in SharedPreferences and closes the screen. The countdown is cancelled in onDestroy.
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

public class RegitActivity extends TemplateActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPass;
    private TextView tvCode;
    /**
     * Read from the inputs at click time; getCode uses the phone stored by the tv_code branch, and
     * regit uses all three as stored by the btn_regit branch.
     */
    private String phone, code, pass;
    private ProtocolManager protocolManager;


    /**
     * Agreement state toggled by im_xieyi; it starts true, and registration is refused with a
     * toast while it is false.
     */
    private boolean isGrean = true;
    private CheckCountDown mCountDown;
    /**
     * Countdown length in milliseconds; with a 1000 ms tick the code button is blocked for one
     * minute.
     */
    private static final long INTERVAL = 60000;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regit);

        protocolManager = getManager(ProtocolManager.class);
        initView();
    }

    private void initView() {

        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.regit_title));
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before closing, so it does not stay up over the previous
                // screen.
                AppUtils.hideInput(RegitActivity.this);
                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);

        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_register_pwd_visible);
        // Starts unchecked so the password field begins masked.
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked adds the visible-password variation so the text shows; unchecked drops
                // back to the plain password type and masks it again.
                if (isChecked) {
                    ((EditText) findViewById(R.id.ed_pass)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ((EditText) findViewById(R.id.ed_pass)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });


        etPhone = (EditText) findViewById(R.id.ed_phone);
        etCode = (EditText) findViewById(R.id.ed_code);
        etPass = (EditText) findViewById(R.id.ed_pass);

        tvCode = (TextView) findViewById(R.id.tv_code);
        tvCode.setOnClickListener(this);
        findViewById(R.id.tv_xieyi).setOnClickListener(this);
        findViewById(R.id.btn_regit).setOnClickListener(this);
        findViewById(R.id.im_xieyi).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.hideInput(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Reads the number fresh on each tap; the empty check runs before the format
                // check, so each case gets its own toast.
                phone = etPhone.getText().toString();
                if (AppUtils.isEmpty(phone)) {
                    showToast(getString(R.string.login_phonehit));
                } else if(!AppUtils.isMobileNum(phone)){
                    showToast("请输入正确的手机号码");
                } else {
                    // The countdown starts right after the request is submitted, whatever the
                    // request later returns.
                    getCode();
                    startCount();
                }
                break;
            case R.id.im_xieyi:
                // Flips the flag and swaps the icon to match, so the image always shows the
                // current agreement state.
                isGrean = !isGrean;
                if (isGrean) {
                    ((ImageView) findViewById(R.id.im_xieyi)).setImageResource(R.drawable.icon_zc_ty_xz);
                } else {
                    ((ImageView) findViewById(R.id.im_xieyi)).setImageResource(R.drawable.icon_zc_ty_wx);
                }

                break;
            case R.id.tv_xieyi:
                redirect(WebViewActivity.class, "title", "U递用户协议", "url", ParamsKeyConstant.KEY_YHXY_URL);
                break;
            case R.id.btn_regit:
                //同意用户协议
                if (isGrean) {
                    // Each field is checked for being empty, then for its format, in the order
                    // phone, code, password; the first failure shows a toast and stops, and only
                    // input that passes every check reaches regit.
                    phone = etPhone.getText().toString();
                    if (AppUtils.isEmpty(phone)) {
                        showToast(getString(R.string.login_phonehit));
                    } else if(!AppUtils.isMobileNum(phone)){
                        showToast("请输入正确的手机号码");
                    } else {
                        code = etCode.getText().toString();
                        if (AppUtils.isEmpty(code)) {
                            showToast(getString(R.string.regit_vercode));
                        } else if (!AppUtils.isPhoneCode(code)) {
                            showToast("请输入正确的手机验证码");
                        } else {
                            pass = etPass.getText().toString();
                            if (AppUtils.isEmpty(pass)) {
                                showToast(getString(R.string.regit_passhit));
                            }else if(!AppUtils.isPassWord(pass)){
                                showToast("请设置6-18的密码");
                            } else {
                                regit();
                            }
                        }

                    }
                } else {
                    showToast("请同意U递用户协议！");
                }


                break;
        }
    }

    private void startCount() {
        // Reuses an existing timer; calling start again restarts it from the full minute.
        if (mCountDown == null) {
            mCountDown = new CheckCountDown(INTERVAL, 1000);
        }
        mCountDown.start();
    }

    /**
     * Cancels the timer and drops it, so the next startCount builds a fresh one.
     */
    private void stopCount() {
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    /**
     * Requests an SMS code for the current phone; an empty error message on failure is replaced by
     * a fixed fallback text before it is shown.
     */
    private void getCode(){
        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,"1013");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO,phone);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TYPE,"1");
        postHttp.setActionListener(new ActionListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                dismissLoading();
                showToast("验证码获取成功，请查看手机输入正确的验证码！");
            }

            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                if(TextUtils.isEmpty(error)){
                    error = "获取手机验证码失败";
                }
                showToast(error);
            }
        });

        protocolManager.submit(postHttp);

        showLoading();
    }


    /**
     * Sends phone, password, code and the saved token in one request; on success the returned
     * UserEntry is persisted, and an empty error message on failure gets a fallback text.
     */
    private void regit(){
        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,"1001");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO,phone);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TYPE,"1");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PASSWORD,pass);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_CHECKCODE,code);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_REGEDITTYPE,"0");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_OPENIDWX,"");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_OPENIDQQ,"");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TOKEN, SharedPreferencesUtils.getToken(this));

        postHttp.setActionListener(new ActionListener<UserEntry>() {
            @Override
            public void onSuccess(UserEntry userEntry) {
                dismissLoading();
                // Copies each profile field into SharedPreferences before finishing, so later
                // screens can read the signed-in user from there.
                SharedPreferencesUtils.saveUserID(RegitActivity.this,userEntry.memberId);
                SharedPreferencesUtils.saveUserPhone(RegitActivity.this,userEntry.mobileNo);
                SharedPreferencesUtils.saveUserName(RegitActivity.this,userEntry.memberName);
                SharedPreferencesUtils.saveUserSex(RegitActivity.this,userEntry.sex);
                SharedPreferencesUtils.saveUserShareCode(RegitActivity.this,userEntry.shareNo);
                SharedPreferencesUtils.saveUserHead(RegitActivity.this,userEntry.imgUrl);
                SharedPreferencesUtils.saveUserHeadSmall(RegitActivity.this,userEntry.thumbnailUrl);
                SharedPreferencesUtils.saveHXId(RegitActivity.this,userEntry.hx_userId);
                SharedPreferencesUtils.saveHXpass(RegitActivity.this,userEntry.hx_userPwd);
                SharedPreferencesUtils.saveHYtype(RegitActivity.this,userEntry.isUD);
                SharedPreferencesUtils.saveMsgNew(RegitActivity.this,userEntry.ismsgNew);
                SharedPreferencesUtils.saveIsBinding(RegitActivity.this,userEntry.IsBinding);
                showToast("注册成功");
                finish();
            }

            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                if(TextUtils.isEmpty(error)){
                    error = "注册失败";
                }
                showToast(error);
            }
        });

        protocolManager.submit(postHttp);

        showLoading();

    }



    @Override
    public void onDestroy() {
        // Cancels the countdown before teardown so no tick or finish callback touches tvCode
        // afterwards.
        stopCount();
        super.onDestroy();
    }

    /**
     * Drives the code button: each tick disables it and shows the remaining seconds, and finishing
     * restores the label and enables it again.
     */
    private class CheckCountDown extends CountDownTimer {
        /**
         * @param millisInFuture    总计时时长
         * @param countDownInterval 时间间隔(一般为1000ms)
         */
        public CheckCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and lets the user request a new code.
            tvCode.setText(getString(R.string.get_code));
            tvCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disables the button only once, on the first tick where it is still enabled.
            if (tvCode.isEnabled()) {
                tvCode.setEnabled(false);
            }
            // Shows whole seconds by integer division, e.g. 45300 ms left becomes "45S".
            tvCode.setText(new StringBuilder().append((int) (millisUntilFinished / 1000)).append("S").toString());
        }

    }
}
