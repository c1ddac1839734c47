/*
 * Runs a membership purchase screen. The price, term and order come either from the launching
 * intent or, when isGetVip is set, from a server query, and freshView writes them into the labels.
 * The user picks WeChat or Alipay, and the pay button passes the order and amount to
 * PaymentService. Only when that reports success does postPaid tell the server, save the returned
 * member state and close the screen. The fields are shared by the intent, the query callback and
 * both requests, so money must be filled before the pay button does anything.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.VipEntry;
import com.ralvivia.udexpressmail.entry.VipOrderEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import payment.PaymentService;

/**
 * 会员支付
 */
public class PayVipActivity extends TemplateActivity implements View.OnClickListener {

	private ProtocolManager protocolManager;
	/**
	 * 1是开通会员，3是会员过期续费
	 */
	private int status = 1;
	/**
	 * Shown by freshView; dingdanId and money also go to PaymentService and to the 1034 request.
	 */
	private String shopname;
	private String shopcontent;
	private String dingdanId;
	private String day;
	private String money;
	/**
	 * 从我的伙伴进入时只带这个值，会员价格和期限要向服务器获取
	 */
	private boolean isGetVip = false;
	/**
	 * Mirrors the visible tick mark and is sent both to PaymentService and as the type parameter
	 * of the 1034 request.
	 */
	private String payType = PaymentService.WEIXIN;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payvip);
		protocolManager = getManager(ProtocolManager.class);
		// Missing extras fall back to status 1 and isGetVip false; missing string extras stay
		// null.
		status = getIntent().getIntExtra("status", 1);
		shopname = getIntent().getStringExtra("shopname");
		shopcontent = getIntent().getStringExtra("shopcontent");
		dingdanId = getIntent().getStringExtra("dingdanId");
		day = getIntent().getStringExtra("day");
		money = getIntent().getStringExtra("money");
		isGetVip = getIntent().getBooleanExtra("isGetVip", false);
		initView();
		// With isGetVip the labels stay blank until the query answers; otherwise the intent
		// already carried every value.
		if (isGetVip) {
			getVipInfo();
		} else {
			freshView();
		}
	}

	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		// Reads status, which onCreate sets before calling initView; any value other than 3 gets
		// the purchase title.
		mTitleBar.setTitle(status == 3 ? "续费会员" : getResources().getString(R.string.pay_vip));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);

		findViewById(R.id.rl_weixin).setOnClickListener(this);
		findViewById(R.id.rl_zfb).setOnClickListener(this);
		findViewById(R.id.btn_pay).setOnClickListener(this);
		// Selecting WeChat here makes the tick marks agree with the field's initial value before
		// any tap.
		selectPay(PaymentService.WEIXIN);
	}

	private void freshView() {
		((TextView) findViewById(R.id.tv_kuaidi)).setText(shopname);
		((TextView) findViewById(R.id.tv_content)).setText(shopcontent);
		((TextView) findViewById(R.id.tv_day)).setText(day + "天");
		((TextView) findViewById(R.id.tv_price)).setText(money + "元");
	}

	/**
	 * 选择支付方式：选中的一行显示勾选标记
	 */
	private void selectPay(String type) {
		payType = type;
		// Each mark is visible only when type equals its own constant; a type matching neither
		// hides both while payType still holds it.
		findViewById(R.id.iv_select_weixin).setVisibility(type.equals(PaymentService.WEIXIN) ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.iv_select_zfb).setVisibility(type.equals(PaymentService.ALIPAY) ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_weixin:
				selectPay(PaymentService.WEIXIN);
				break;
			case R.id.rl_zfb:
				selectPay(PaymentService.ALIPAY);
				break;
			case R.id.btn_pay:
				// Nothing to pay until the price is known.
				if (TextUtils.isEmpty(money)) {
					break;
				}
				// A true result counts as paid and starts postPaid; false changes nothing, so the
				// user can switch method and tap again.
				if (PaymentService.pay(this, payType, dingdanId, money)) {
					postPaid();
				} else {
					showToast("支付失败");
				}
				break;
		}
	}

	/**
	 * 获取会员价格和期限（1050）
	 */
	private void getVipInfo() {
		// The request is fully built before submit; showLoading follows submit, and both callbacks
		// dismiss it.
		HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1050");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		postHttp.setActionListener(new ActionListener<VipEntry>() {
			@Override
			public void onSuccess(VipEntry result) {
				dismissLoading();
				shopname = "U递会员";
				shopcontent = "U递会员购买";
				// The query returns no order number, so both the payment and the 1034 request get
				// an empty order id on this path.
				dingdanId = "";
				// Once Price fills money with a non-empty value, the pay button starts working.
				day = result.expires;
				money = result.Price;
				freshView();
			}

			@Override
			public void onFailure(int resultCode, String msg) {
				dismissLoading();
				// Shows the server's message when there is one, otherwise a fixed fallback text.
				if (TextUtils.isEmpty(msg)) {
					msg = "获取会员信息失败";
				}
				showToast(msg);
			}
		});
		protocolManager.submit(postHttp);
		showLoading();
	}

	/**
	 * 支付成功后通知服务器开通会员（1034），保存新的会员状态
	 */
	private void postPaid() {
		HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1034");
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_ORDERNO, dingdanId);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MONEY, money);
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TYPE, payType);
		// Sent as text, for example "3" for a renewal.
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_STATUS, String.valueOf(status));
		// 邀请码: the share code of whoever brought this member in
		postHttp.putParam(ParamsKeyConstant.KEY_HTTP_SHARECODE, ((EditText) findViewById(R.id.et_yqcode)).getText().toString().trim());
		postHttp.setActionListener(new ActionListener<VipOrderEntry>() {
			@Override
			public void onSuccess(VipOrderEntry result) {
				dismissLoading();
				// VipActivity and FriendActivity read the member state from here.
				SharedPreferencesUtils.saveHYtype(getApplicationContext(), result.memberState);
				showToast("会员开通成功");
				// The screen closes only on success; on failure it stays so the user sees the
				// toast.
				finish();
			}

			@Override
			public void onFailure(int resultCode, String msg) {
				dismissLoading();
				if (TextUtils.isEmpty(msg)) {
					msg = "会员开通失败";
				}
				showToast(msg);
			}
		});
		protocolManager.submit(postHttp);
		showLoading();
	}
}
