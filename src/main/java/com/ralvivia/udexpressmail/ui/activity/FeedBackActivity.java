/*
 * Collects a free-text feedback message, shows how many of a 400-character allowance remain as the
 * user types, and sends the text through the protocol manager. The submit button rejects empty
 * input, hides the keyboard and calls dofeedback, which builds a request with the business type,
 * the stored member id and the text. The request's listener closes the loading indicator, then
 * either shows a success toast and closes the screen or shows the server's error text or a
 * fallback message. Leaving by the title-bar back item or the system back button also hides the
 * keyboard.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

public class FeedBackActivity extends TemplateActivity {
	private ProtocolManager protocolManager;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout. activity_feedback);
		// Must be set before initView wires the submit button, because dofeedback submits through
		// it.
		protocolManager = getManager(ProtocolManager.class);
		initView();
	}
	
	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.message_feedbacek));
		BackItem backItem = new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.hideInput(FeedBackActivity.this);
				finish();
			}
		});
		mTitleBar.addItem(backItem, TitleBar.SIDE_TYPE.LEFT);
		
		EditText edContent = (EditText) findViewById(R.id.ed_content);
		edContent.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Reads the length from the field rather than from s. For example, 37 characters
				// gives 400 - 37 = 363; more than 400 characters gives a negative count.
				int syCount = 400 - ((EditText)findViewById( R.id.ed_content)).getText().toString().length();
				((TextView)findViewById(R.id.tv_count)).setText(new StringBuilder().append(syCount).toString());
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		findViewById(R.id.btn_tijiao).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String Content = ((EditText)findViewById(R.id.ed_content)).getText().toString();
				// Only an exactly empty string is rejected, so text made only of spaces passes and
				// is sent.
				if(Content==null||Content.equals("")){ 
					showToast(getResources().getString(R.string.feedback_hint));
					return;
				}
				AppUtils.hideInput(FeedBackActivity.this);
				dofeedback(Content);
				
			} 
		});
	}
	private void dofeedback(String content){
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.setActionListener(new ActionListener<Object>(){
			@Override
			public void onSuccess(Object result) {
				dismissLoading();
				showToast("反馈成功");
				finish();
			}
			@Override
			public void onFailure(int resultCode, String error) {
				dismissLoading();
				// A null or empty error from the server is swapped for a fixed failure message, so
				// the toast never comes up blank.
				if(TextUtils.isEmpty(error)){
					error = "反馈失败"; 
				}
				showToast(error);
			}
		});
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1051");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_OPINIONCONTENT, content);
		
		protocolManager.submit(msgPostHttp);
		// The loading indicator is shown after the submit call, and each of the two callbacks
		// dismisses it.
		showLoading();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, so the keyboard is hidden while the screen is closing.
		AppUtils.hideInput(this);
		finish();
	}
}
