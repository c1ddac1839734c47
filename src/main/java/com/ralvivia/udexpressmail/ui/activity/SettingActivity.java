/*
 * Settings screen with rows for message notices, feedback and rating the app in a market, plus a
 * logout button. ShareSDK is started with connection and read timeouts in onCreate and stopped in
 * onDestroy. Logout first asks for confirmation in a dialog, then dismisses it and calls the
 * inherited quit().
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

public class SettingActivity extends TemplateActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ShareSDK.initSDK(this);
        // Sets the SDK connection and read timeouts to 5000 and 10000 before the views are set up.
        ShareSDK.setConnTimeout(5000);
        ShareSDK.setReadTimeout(10000);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                // The single listener in the array is bound to the confirm button; it closes the
                // dialog before calling quit().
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

                    // Opens this app's details page through a market: URI built from the package
                    // name; if no installed app can handle it, the ActivityNotFoundException
                    // becomes a toast.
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
}
