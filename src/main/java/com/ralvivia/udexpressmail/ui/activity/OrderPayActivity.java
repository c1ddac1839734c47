/*
 * Payment screen for one order. The order name, content and number come from intent extras; the
 * user picks Alipay or WeChat and types an amount, and PaymentService.pay returns a boolean at
 * once. Only when it returns true does savePay send business type 1035 with the member, order,
 * amount, channel and provider type. A successful save opens PaySuccessActivity1 with the order id
 * and closes this screen.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import payment.PaymentService;

/**
 * 订单支付：运费通过微信或支付宝付款，付款成功后通知服务端并打开支付详情
 */
public class OrderPayActivity extends TemplateActivity implements View.OnClickListener {

	private ProtocolManager protocolManager;
	private String shopname;
	private String shopcontent;
	private String dingdanId;
	// 快递公司编号（调用方放在 "providerType" 下）
	private String providerType;
	/**
	 * Alipay is selected until the user taps WeChat; the same value is later sent as the type
	 * parameter.
	 */
	private String channel = PaymentService.ALIPAY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderpay);
		protocolManager = getManager(ProtocolManager.class);
		shopname = getIntent().getStringExtra("shopname");
		shopcontent = getIntent().getStringExtra("shopcontent");
		dingdanId = getIntent().getStringExtra("dingdanId");
		providerType = getIntent().getStringExtra("providerType");
		initView();
	}

	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle("订单支付");
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		((TextView) findViewById(R.id.tv_name)).setText(shopname);
		((TextView) findViewById(R.id.tv_content)).setText(shopcontent);
		((TextView) findViewById(R.id.tv_num)).setText("订单号：" + dingdanId);
		findViewById(R.id.rl_zfb).setOnClickListener(this);
		findViewById(R.id.rl_weixin).setOnClickListener(this);
		findViewById(R.id.btn_pay).setOnClickListener(this);
		// Runs once here so the icons match the default channel before any tap.
		setSelectView();
	}

	private void setSelectView() {
		// Any channel other than Alipay shows WeChat as selected.
		boolean zfb = channel.equals(PaymentService.ALIPAY);
		((ImageView) findViewById(R.id.iv_select_zfb)).setImageResource(zfb ? R.drawable.icon_select_click : R.drawable.icon_select_normal);
		((ImageView) findViewById(R.id.iv_select_weixin)).setImageResource(zfb ? R.drawable.icon_select_normal : R.drawable.icon_select_click);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_zfb:
				channel = PaymentService.ALIPAY;
				setSelectView();
				break;
			case R.id.rl_weixin:
				channel = PaymentService.WEIXIN;
				setSelectView();
				break;
			case R.id.btn_pay:
				// The amount is read at tap time and only checked for emptiness; it reaches pay
				// and savePay as the typed string.
				String money = ((EditText) findViewById(R.id.et_money)).getText().toString();
				if (TextUtils.isEmpty(money)) {
					showToast("请输入支付金额");
				} else if (PaymentService.pay(this, channel, dingdanId, money)) {
					// Reached only when pay returns true; a false result shows a toast and records
					// nothing on the server.
					savePay(money);
				} else {
					showToast("支付失败");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 支付成功后把付款记到订单上
	 */
	private void savePay(String money) {
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1035");
		// The member id comes from the profile saved at login.
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ORDERNO, dingdanId);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MONEY, money);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_TYPE, channel);
		// Sent exactly as read from the providerType extra.
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERTYPE, providerType);
		msgPostHttp.setActionListener(new ActionListener<Void>() {

			@Override
			public void onSuccess(Void result) {
				dismissLoading();
				// finish runs after the success screen opens, so back does not return to an order
				// that has been paid.
				redirect(PaySuccessActivity1.class, "orderid", dingdanId);
				finish();
			}

			@Override
			public void onFailure(int resultCode, String error) {
				dismissLoading();
				// An empty server message falls back to 支付失败.
				showToast(TextUtils.isEmpty(error) ? "支付失败" : error);
			}
		});
		protocolManager.submit(msgPostHttp);
		// Loading stays up until one of the callbacks above dismisses it.
		showLoading();
	}
}
