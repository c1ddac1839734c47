/*
 * Activity base that wraps each screen's layout in a shared template holding a title bar, a
 * content container and a no-data view, and adds a logout flow. Every setContentView variant
 * inflates the template first, looks up the shared views, then places the screen's own layout in
 * the container, so subclasses can use mTitleBar and content right after the call. quit sends a
 * logout request and shows the loading dialog. On success it clears stored user data, removes QQ
 * and WeChat authorizations, logs out of the chat client and returns to LoginActivity.
 */
package com.ralvivia.udexpressmail.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hyphenate.chat.EMClient;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.activity.LoginActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

import java.util.ArrayList;

public abstract class TemplateActivity extends BaseActivity{
	
	protected ViewGroup content;
	protected TitleBar mTitleBar;
	protected View rl_nodata;
	protected TextView tv_nodata;
	
	/**
	 * layoutResID is not the content view itself; it is inflated into containerLay, and -1 shows
	 * the bare template.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.activity_template);
		
		content = (ViewGroup)this.findViewById(R.id.containerLay);
		mTitleBar = (TitleBar)this.findViewById(R.id.titleBar);
		rl_nodata = findViewById(R.id.rl_nodata);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		
		if(layoutResID != -1){
			View view = this.getLayoutInflater().inflate(layoutResID, null);
			content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
	
	/**
	 * templateResID replaces the default template and must contain containerLay; titleBar,
	 * rl_nodata and tv_nodata are looked up the same way and are null if the template lacks them.
	 */
	public void setContentView(int templateResID, int layoutResID){
		super.setContentView(templateResID);
		
		content = (ViewGroup)this.findViewById(R.id.containerLay);
		mTitleBar = (TitleBar)this.findViewById(R.id.titleBar);		
		rl_nodata = findViewById(R.id.rl_nodata);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		
		if(layoutResID != -1){
			View view = this.getLayoutInflater().inflate(layoutResID, null);
			content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
	
	@Override
	public void setContentView(View view){
		super.setContentView(R.layout.activity_template);
		
		content = (ViewGroup)this.findViewById(R.id.containerLay);
		mTitleBar = (TitleBar)this.findViewById(R.id.titleBar);
		rl_nodata = findViewById(R.id.rl_nodata);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		
		// The view always fills the container; this variant has no -1 case.
		content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 隐藏顶部标题栏
	 */
	protected void hideTilteBar() {
		// Hides the whole title bar container, not only the TitleBar view.
		this.findViewById(R.id.titleBarLay).setVisibility(View.GONE);
	}

	/**
	 * Removes stored QQ and WeChat authorizations from ShareSDK, only for platforms that exist and
	 * hold a valid account.
	 */
	private void cannelAuthor() {
		//注销 QQ 与微信平台的授权账号
		Platform qq = ShareSDK.getPlatform(this, QQ.NAME);
		 /*判断指定平台对应的用户是否存在*/
		if (qq!=null && qq.isValid())
		{
			qq.removeAccount();
		}
		Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
		 /*判断指定平台对应的用户是否存在*/
		if (weixin!=null && weixin.isValid())
		{
			weixin.removeAccount();
		}
	}

	protected void quit(){
		// The request is submitted first and the loading dialog shown afterwards; both callbacks
		// dismiss it.
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.setActionListener(new ActionListener<ArrayList<String>>() {
			@Override
			public void onSuccess(ArrayList<String> arrayList) {
				dismissLoading();
				cannelAuthor();
				// 退出环信账户
				EMClient.getInstance().logout(true);
				// Blank values overwrite each stored user field and the login type is reset to 0,
				// so later reads see no logged-in user.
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
				// Starts the login screen, then finishes this one.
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
		// The business type code and the stored user ID are sent as request parameters.
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,"1009");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		((ProtocolManager) getManager(ProtocolManager.class)).submit(msgPostHttp);
		showLoading();

	}
}
