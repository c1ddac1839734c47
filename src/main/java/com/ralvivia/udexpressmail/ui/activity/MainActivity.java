/*
 * Home screen whose single onClick handles every tappable view listed in initView. Search,
 * customer service and about open for anyone. Every other id must first pass isLogin, and then
 * gotoUserPage picks the target. The side menu and message panel are plain views toggled between
 * VISIBLE and GONE, and back closes them before leaving. The menu header is rebuilt from the saved
 * profile on every onResume.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.manager.CacheManager;
import com.ralvivia.udexpressmail.ui.BaseActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

/**
 * 首页：寄件、查件、订单、伙伴、客服、消息，左侧为个人中心菜单
 *
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Loads the saved avatar URL into the header image.
	 */
	private CacheManager cacheManager;
	/** 个人中心菜单 */
	private View menuView;
	/** 消息中心 */
	private View messageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		cacheManager = getManager(CacheManager.class);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The menu header follows the login state, which the login and profile screens change.
		freshUserView();
	}

	private void initView() {
		menuView = findViewById(R.id.slidingmenumain);
		messageView = findViewById(R.id.rl_popup);

		// Every id here must exist in activity_main, because the lookup result is used directly. A
		// new entry also needs a case in onClick or gotoUserPage, or a logged-in tap does nothing.
		int[] ids = new int[]{R.id.iv_left, R.id.iv_right, R.id.rl_search, R.id.btn_order, R.id.ly_wait,
				R.id.ly_running, R.id.ly_ok, R.id.ly_friend, R.id.ly_kefu, R.id.rl_popup, R.id.rl_message1,
				R.id.rl_message2, R.id.view, R.id.rl_personal, R.id.img_user, R.id.wallet_tab, R.id.friend_tab,
				R.id.vip_tab, R.id.address_tab, R.id.share_tab, R.id.about_tab, R.id.tv_set};
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
	}

	/**
	 * 菜单头部：已登录显示昵称、手机号和头像，未登录提示登录
	 */
	private void freshUserView() {
		ImageView imgUser = (ImageView) findViewById(R.id.img_user);
		// Resets to the default avatar first, so a logout or an empty head URL does not leave the
		// previous picture.
		imgUser.setImageResource(R.drawable.icon_sy_grzx_mrtx);
		if (TextUtils.isEmpty(SharedPreferencesUtils.getUserID(this))) {
			((TextView) findViewById(R.id.tv_name)).setText("登录/注册");
			((TextView) findViewById(R.id.tv_phone)).setText("");
			return;
		}
		// An empty saved name shows the placeholder U递用户 instead.
		String name = SharedPreferencesUtils.getUserName(this);
		((TextView) findViewById(R.id.tv_name)).setText(TextUtils.isEmpty(name) ? "U递用户" : name);
		((TextView) findViewById(R.id.tv_phone)).setText(SharedPreferencesUtils.getUserPhone(this));
		String head = SharedPreferencesUtils.getUserHead(this);
		if (!TextUtils.isEmpty(head)) {
			cacheManager.loadImage(head, imgUser);
		}
	}

	/**
	 * 未登录（没有保存用户id）时跳转登录页
	 */
	private boolean isLogin() {
		// Login is judged only by a saved user id. With none, this opens LoginActivity and the
		// original tap is dropped, so the user must tap again after logging in.
		if (TextUtils.isEmpty(SharedPreferencesUtils.getUserID(this))) {
			redirect(LoginActivity.class);
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_left:
				menuView.setVisibility(View.VISIBLE);
				break;
			case R.id.view:
				menuView.setVisibility(View.GONE);
				break;
			case R.id.iv_right:
				// The message icon toggles the panel, and tapping the panel itself closes it.
				messageView.setVisibility(messageView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				break;
			case R.id.rl_popup:
				messageView.setVisibility(View.GONE);
				break;
			case R.id.rl_search:
				redirect(ExpressSearchActivity.class);
				break;
			case R.id.ly_kefu:
				redirect(KefuActivity.class);
				break;
			case R.id.about_tab:
				redirect(AboutActivity.class);
				break;
			// Everything not listed above needs login; for example, tapping wallet_tab while
			// logged out opens LoginActivity instead of WalletActivity.
			default:
				if (isLogin()) {
					gotoUserPage(view.getId());
				}
				break;
		}
	}

	/**
	 * 需要登录的入口
	 */
	private void gotoUserPage(int id) {
		switch (id) {
			case R.id.btn_order:
				// The type extra is 1 when placing an order through the company list, and 0, 1 or
				// 2 for the ly_wait, ly_running and ly_ok tabs.
				redirect(ExpressCompanyActivity.class, "type", 1);
				break;
			case R.id.ly_wait:
				redirect(AllExpressActivity.class, "type", 0);
				break;
			case R.id.ly_running:
				redirect(AllExpressActivity.class, "type", 1);
				break;
			case R.id.ly_ok:
				redirect(AllExpressActivity.class, "type", 2);
				break;
			case R.id.ly_friend:
			case R.id.friend_tab:
				redirect(FriendActivity.class);
				break;
			case R.id.rl_message1:
				redirect(ExpressMessageActivity.class);
				break;
			case R.id.rl_message2:
				redirect(SystemMessageActivity.class);
				break;
			case R.id.rl_personal:
			case R.id.img_user:
				redirect(PersonalActivity.class);
				break;
			case R.id.wallet_tab:
				redirect(WalletActivity.class);
				break;
			case R.id.vip_tab:
				redirect(VipActivity.class);
				break;
			case R.id.address_tab:
				redirect(AddressActivity.class);
				break;
			case R.id.share_tab:
				redirect(ShareActivity.class);
				break;
			case R.id.tv_set:
				redirect(SettingActivity.class);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// An open menu or message list closes first.
		if (menuView.getVisibility() == View.VISIBLE) {
			menuView.setVisibility(View.GONE);
		} else if (messageView.getVisibility() == View.VISIBLE) {
			messageView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
}
