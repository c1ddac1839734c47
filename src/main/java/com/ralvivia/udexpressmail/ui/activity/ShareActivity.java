/*
 * Lets the user share their invitation code through WeChat or QQ. The code saved in preferences is
 * shown on screen and is also built into the share text. The earn button opens the ly overlay that
 * holds the two platform buttons, and tapping the overlay or the cancel icon hides it again.
 * ShareSDK is started in onCreate and stopped in onDestroy, so sharing only works between those
 * two calls. Platform results are moved to the UI thread before they touch views or show toasts.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.ImageButtonItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 分享赚钱：把自己的邀请码分享给微信、QQ好友
 */
public class ShareActivity extends TemplateActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// Must run before share calls ShareSDK.getPlatform.
		ShareSDK.initSDK(this);
		initView();
	}

	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.share_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		mTitleBar.addItem(new ImageButtonItem(this, R.drawable.icon_share_tip, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// WebViewActivity reads exactly these "title" and "url" extras.
				redirect(WebViewActivity.class, "title", "分享帮助", "url", ParamsKeyConstant.KEY_FXBZ_URL);
			}
		}), TitleBar.SIDE_TYPE.RIGHT);

		// 登录时保存的邀请码
		((TextView) findViewById(R.id.made_code)).setText(SharedPreferencesUtils.getUserShareCode(this));
		findViewById(R.id.btn_zq).setOnClickListener(this);
		findViewById(R.id.ly).setOnClickListener(this);
		findViewById(R.id.iv_cannel).setOnClickListener(this);
		findViewById(R.id.ib_weixin).setOnClickListener(this);
		findViewById(R.id.ib_qq).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_zq:
				findViewById(R.id.ly).setVisibility(View.VISIBLE);
				break;
			// Both cases fall through to the same branch, so tapping the overlay background or the
			// cancel icon hides it.
			case R.id.ly:
			case R.id.iv_cannel:
				findViewById(R.id.ly).setVisibility(View.GONE);
				break;
			case R.id.ib_weixin:
				share(Wechat.NAME);
				break;
			case R.id.ib_qq:
				share(QQ.NAME);
				break;
		}
	}

	private void share(String name) {
		// Only the title and text are set; the code is read again from preferences at share time,
		// so it always matches the one on screen.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(getResources().getString(R.string.app_name));
		sp.setText("我在用U递寄快递，购买会员时填写我的邀请码" + SharedPreferencesUtils.getUserShareCode(this) + "，一起赚返现");
		Platform platform = ShareSDK.getPlatform(this, name);
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				// The platform may answer on its own thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Only a successful share hides the overlay; after an error or cancel it
						// stays open, so another platform can be tried.
						findViewById(R.id.ly).setVisibility(View.GONE);
						showToast("分享成功");
					}
				});
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToast("分享失败");
					}
				});
			}

			@Override
			public void onCancel(Platform platform, int action) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToast("取消分享");
					}
				});
			}
		});
		// share returns before the outcome is known; the listener set above receives the result
		// later.
		platform.share(sp);
	}

	@Override
	public void onDestroy() {
		//停止SDK
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
}
