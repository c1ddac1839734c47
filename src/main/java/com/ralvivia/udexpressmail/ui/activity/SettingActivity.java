package com.ralvivia.udexpressmail.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;

public class SettingActivity extends TemplateActivity implements View.OnClickListener {
    private ProtocolManager protocolManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // ShareSDK is started here with a 5000 ms connect timeout and a 10000 ms read timeout, and
        // onDestroy stops it again.
        ShareSDK.initSDK(this);
        ShareSDK.setConnTimeout(5000);
        ShareSDK.setReadTimeout(10000);
        protocolManager = (ProtocolManager)getManager(ProtocolManager.class);
        initView();

    }

    private void initView() {
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.setting));
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);

        findViewById(R.id.rl_message).setOnClickListener(this);
        findViewById(R.id.rl_feedback).setOnClickListener(this);
        findViewById(R.id.rl_haoping).setOnClickListener(this);
        findViewById(R.id.btn_quit).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        //停止SDK
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    /**
     * Removes the stored QQ and WeChat authorisations, but only for platforms that exist and still
     * hold a valid account.
     */
    private void cannelAuthor() {
        //注销 QQ 与微信平台的授权账号
        Platform qzone = ShareSDK.getPlatform(this, QQ.NAME);
         /*判断指定平台对应的用户是否存在*/
        if (qzone!=null && qzone.isValid())
        {
            qzone.removeAccount();
        }
        Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
         /*判断指定平台对应的用户是否存在*/
        if (weixin!=null && weixin.isValid())
        {
            weixin.removeAccount();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                // Only one listener is passed, for the confirm ("退出") button. Confirming closes
                // the dialog before quit() runs.
                showAlterDialog("","是否退出登录？","退出","取消",new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissAlterDialog();
                        quit();
                    }
                }});
                break;
            case R.id.rl_message:
                redirect(MessageNoticeActivity.class);
                break;
            case R.id.rl_feedback:
                redirect(FeedBackActivity.class);
                break;
            case R.id.rl_haoping:
                try {

                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    showToast("没有找到应用市场！");
                }
                break;
        }
    }

    /**
     * Local login data is cleared only after the server accepts the logout. On failure the user
     * stays logged in and sees a toast.
     */
    private void quit(){
        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(new ActionListener<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> arrayList) {
                dismissLoading();
                cannelAuthor();
                // 退出环信账户
                EMClient.getInstance().logout(true);
                // Empty strings and a login type of 0 are what this code writes to mark the user
                // as logged out.
                SharedPreferencesUtils.saveUserID(getApplicationContext(),"");
                SharedPreferencesUtils.saveUserName(getApplicationContext(),"");
                SharedPreferencesUtils.saveUserSex(getApplicationContext(),"");
                SharedPreferencesUtils.saveUserShareCode(getApplicationContext(),"");
                SharedPreferencesUtils.saveUserHead(getApplicationContext(),"");
                SharedPreferencesUtils.saveHXId(getApplicationContext(),"");
                SharedPreferencesUtils.saveHXpass(getApplicationContext(),"");
                SharedPreferencesUtils.saveHYtype(getApplicationContext(),"");
                SharedPreferencesUtils.saveMsgNew(getApplicationContext(),"");
                SharedPreferencesUtils.saveIsBinding(getApplicationContext(),"");
                SharedPreferencesUtils.saveUserLoginType(getApplicationContext(),0);
                SharedPreferencesUtils.saveUserPhone(getApplicationContext(),"");
                // The login screen is started before this page closes, so the user never ends up
                // on a logged-out screen.
                redirect(LoginActivity.class);
                finish();
            }

            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                if(TextUtils.isEmpty(error)){
                    error = "退出登录失败";
                }
                showToast(error);
            }
        });
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,"1009");
        // The stored member id is sent so the server knows which account to log out.
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        protocolManager.submit(msgPostHttp);
        showLoading();

    }
}
