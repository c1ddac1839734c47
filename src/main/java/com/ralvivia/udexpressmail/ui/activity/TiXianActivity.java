/*
 * Handles a cash withdrawal confirmed by an SMS code. The amount the user types is checked against
 * a per-withdrawal limit passed in the intent and then sent for validation. When validation
 * succeeds, the screen requests a code, starts a 60-second resend countdown and shows a popup.
 * Typing a five-character code in the popup submits the withdrawal with the same amount. On
 * success it opens the bill list and closes. One countdown timer lives in mCountDown, is reused by
 * every start, and is cancelled in onDestroy.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ZhangDanListEntry;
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

/** 提现界面 **/
public class TiXianActivity extends TemplateActivity implements
		View.OnClickListener {
	private ProtocolManager protocolManager;
	private LinearLayout ly_popup;

	private PopupWindow pop;
	private TextView tvMoney;
	private EditText etCode;
	private TextView tvCode;

	/**
	 * The amount as last checked by weixinJiaoyan, which doTixian sends again unchanged.
	 */
	private String money = "";
	private String phoneCode = "";
	private String name ="";
	private String TakeNum="";
	/**
	 * Limit per withdrawal taken from the intent; it fills the hint and the rules text and is
	 * parsed as a whole number in weixinJiaoyan.
	 */
	private String TakeAmount="";
	private View parentView;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixian);
		// A second inflated copy of the same layout, kept only to serve as the anchor for
		// showAtLocation.
		parentView = this.getLayoutInflater().inflate(
				R.layout.activity_tixian, null);
		protocolManager = getManager(ProtocolManager.class);
		name =getIntent().getStringExtra("name");
		 TakeNum=getIntent().getStringExtra("TakeNum");
		 TakeAmount=getIntent().getStringExtra("TakeAmount");
		initView();
	}

	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.tixian_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		 ((EditText)findViewById(R.id.et_jine)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String jine = ((EditText)findViewById(R.id.et_jine)).getText().toString();
				// The confirm button is enabled and restyled only while the amount field holds at
				// least one character.
				if(jine !=null && jine.length()>0){
					findViewById(R.id.bt_ok).setBackgroundResource(R.drawable.order_btn_bg);
					findViewById(R.id.bt_ok).setEnabled(true);
				}else{
					findViewById(R.id.bt_ok).setBackgroundResource(R.drawable.pop_paybtn_nobg);
					findViewById(R.id.bt_ok).setEnabled(false);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		 ((TextView)findViewById(R.id.tv_yhk_content)).setText("昵称:"+name);
		findViewById(R.id.bt_ok).setOnClickListener(this);
		 ((EditText)findViewById(R.id.et_jine)).setHint("最多可提现金额"+TakeAmount+"元");
		 ((TextView)findViewById(R.id.tv_txcs)).setText("单次最高提现"+TakeAmount+"元，每周仅"+TakeNum+"次");
		// 实现PopupWindow
		pop = new PopupWindow(TiXianActivity.this);
		View view = getLayoutInflater().inflate(R.layout.pop_tixian, null);
		ly_popup = (LinearLayout) view.findViewById(R.id.rl_popup);
		pop.setWidth(LayoutParams.MATCH_PARENT);
		pop.setHeight(LayoutParams.MATCH_PARENT);
		// A background drawable is set together with focusable and outside-touchable, so the popup
		// can be dismissed from outside and its code field can take input.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);
		// 取消
		ImageView cannel = (ImageView) view.findViewById(R.id.iv_cannel);
		cannel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 关闭窗口
				ly_popup.clearAnimation();
				pop.dismiss();
			}
		});
		tvMoney = (TextView) view.findViewById(R.id.tv_money);
		TextView tv_xiafa = (TextView) view.findViewById(R.id.tv_xiafa);
		String phone =SharedPreferencesUtils
				.getUserPhone(getApplicationContext());
		// Shows the first three and last four characters of the stored phone number, for example
		// characters 0 to 2 and 7 to 10 of an 11-character number, so the number needs at least 11
		// characters.
		tv_xiafa.setText("已下发到"+phone.substring(0, 3)+"****"+phone.substring(7,11));
		tvCode = (TextView) view.findViewById(R.id.tv_code);
		// 获取验证码
		tvCode.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Restarts the countdown and asks for a new code; any reply is ignored.
				startCount();
				getCode();
			}
		});

		etCode = (EditText) view.findViewById(R.id.et_pay_code);
		etCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Submits as soon as the code reaches exactly five characters, so deleting one
				// character and typing it again submits a second time.
				if (etCode.getText().toString().length() == 5) {
					doTixian();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_ok:
			weixinJiaoyan();
			break;
		default:
			break;
		}

	}

	private void weixinJiaoyan() {
		money = ((EditText)findViewById(R.id.et_jine)).getText().toString();
		if (TextUtils.isEmpty(money)) {
			showToast("请输入您要提现的金额");
			return;
		}else if((Integer.parseInt(money) > Integer.parseInt(TakeAmount)) ){
			showToast("您输入的提现金额超过单笔提现最大金额");
			return;
		}
		showLoading();
		HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,
				"1059");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,
				SharedPreferencesUtils.getUserID(getApplicationContext()));
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_AMOUNT, money);
		postHttp.setActionListener(new ActionListener<Void>() {
			@Override
			public void onSuccess(Void result) {
				dismissLoading();
				// Only after the server accepts the amount is a code requested and the popup shown
				// with that amount.
				getCode();
				startCount();
				tvMoney.setText(money);
				ly_popup.startAnimation(AnimationUtils.loadAnimation(
						TiXianActivity.this, R.anim.in));
				pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);

			}

			@Override
			public void onFailure(int resultCode, String error) {
				dismissLoading();
				if (TextUtils.isEmpty(error)) {
					error = "您的提现金额校验失败,请重试";
				}
				showToast(error);
			}
		});
		protocolManager.submit(postHttp);
	}

	private void doTixian() {
		phoneCode = etCode.getText().toString();
		if (TextUtils.isEmpty(phoneCode)) {
			showToast("请输入手机验证码");
			return;
		}
		// The code must pass AppUtils.isPhoneCode before the withdrawal request is sent.
		if (!AppUtils.isPhoneCode(phoneCode)) {
			showToast("请输入正确的手机验证码");
			return;
		}
		showLoading();
		HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,
				"1058");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,
				SharedPreferencesUtils.getUserID(getApplicationContext()));
		// Sends the amount that was validated earlier, not whatever the amount field holds now.
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_AMOUNT, money);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_CHECKCODE, phoneCode);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO,SharedPreferencesUtils
				.getUserPhone(getApplicationContext()));
		postHttp.setActionListener(new ActionListener<ZhangDanListEntry>() {
			@Override
			public void onSuccess(ZhangDanListEntry result) {
				dismissLoading();
				ly_popup.clearAnimation();
				pop.dismiss();
				// On success the popup is closed first, then the bill list opens and this screen
				// finishes.
				redirect(MyZhangDanActivity.class);
				finish();
			}

			@Override
			public void onFailure(int resultCode, String error) {
				dismissLoading();
				if (TextUtils.isEmpty(error)) {
					error = "提现失败";
				}
				showToast(error);
			}
		});
		protocolManager.submit(postHttp);
	}

	private void getCode() {
		HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,
				"1013");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO, SharedPreferencesUtils
				.getUserPhone(getApplicationContext()));
		// Code request type 4, sent with the stored phone number; both callbacks are empty.
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TYPE, "4");
		postHttp.setActionListener(new ActionListener<Void>() {
			@Override
			public void onSuccess(Void result) {
			}

			@Override
			public void onFailure(int resultCode, String error) {
			}
		});
		protocolManager.submit(postHttp);
	}

	private class CheckCountDown extends CountDownTimer {

		public CheckCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			// Restores the resend button's label, look and clickability when the count ends.
			tvCode.setText("验证码");
			tvCode.setBackgroundResource(R.drawable.code_click_bg);
			tvCode.setTextColor(TiXianActivity.this.getResources().getColor(R.color.white));
			tvCode.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick keeps the resend button disabled and shows the seconds left; for example
			// 59000 ms remaining displays (59S).
			if (tvCode.isEnabled()) {
				tvCode.setEnabled(false);
			}

			tvCode.setBackgroundResource(R.color.transparent);
			tvCode.setTextColor(TiXianActivity.this.getResources().getColor(R.color.tixian_pop));
			tvCode.setText("(" + millisUntilFinished / 1000 + "S)");

		}
	}

	private CheckCountDown mCountDown;
	/**
	 * Total countdown length of 60000 ms despite the name; ticks come every 1000 ms.
	 */
	private static final long INTERVAL = 1000 * 60;

	private void startCount() {
		// The timer is created lazily and then reused, so every later start uses the same object
		// until stopCount clears it.
		if (mCountDown == null) {
			mCountDown = new CheckCountDown(INTERVAL, 1 * 1000);
		}
		mCountDown.start();
	}

	private void stopCount() {
		if (mCountDown != null) {
			mCountDown.cancel();
			// Clearing the field makes the next startCount build a fresh timer.
			mCountDown = null;
		}
	}

	@Override
	public void onDestroy() {
		// Cancels the countdown before teardown so its callbacks no longer update the popup's
		// views.
		stopCount();
		super.onDestroy();
	}
}
