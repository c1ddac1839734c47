/*
 * Shows the payment details of one order after a payment. onCreate reads the "orderid" and "type"
 * extras, sets up the title bar, then getDetail asks the server for that order's details. The
 * success listener copies the fields into text views and renders the pay code as a barcode; on
 * failure it shows the server's message or a default text.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.AllExpressDetailEntry;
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

public class PaySuccessActivity extends TemplateActivity {
    private ProtocolManager protocolManager;
    /**
     * These display strings start empty and are only filled in the success listener.
     */
    private String id = "";
    private String num = "";
    private String jituo = "";
    private String qudao = "";
    private String time = "";
    private String money = "";
    private String orderid = "";
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_paysuccess);
	protocolManager = getManager(ProtocolManager.class);
	orderid = getIntent().getStringExtra("orderid");
	type = getIntent().getIntExtra("type", 0);
	initView();
	getDetail();
    }

    private void initView() {
	mTitleBar.setBackgroundResource(R.color.title_bg_color);
	mTitleBar.setTitle("支付详情");
	mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		finish();
	    }
	}), TitleBar.SIDE_TYPE.LEFT);
    }

    private void getDetail() {
	HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
	msgPostHttp
		.setActionListener(new ActionListener<AllExpressDetailEntry>() {
		    @Override
		    public void onSuccess(AllExpressDetailEntry result) {
			dismissLoading();
			id = result.payCode;
			num = result.expressNum;
			// Goods type and weight are joined with no separator; for example, "box" and "2kg"
			// show as "box2kg".
			jituo = result.goodType + result.goodWeight;
			qudao = result.isUD;
			time = result.createDate;
			money = result.amount;
			((TextView) findViewById(R.id.danhao)).setText(num);
			((TextView) findViewById(R.id.jituo)).setText(jituo);
			// Only an isUD of "1" sets the channel text; any other value leaves the text from the
			// layout in place.
			if (qudao.equals("1")) {
			    ((TextView) findViewById(R.id.qudao))
				    .setText("U递APP");
			}
			((TextView) findViewById(R.id.money)).setText(money);
			((TextView) findViewById(R.id.time)).setText(time);
			((TextView) findViewById(R.id.youhuijuan)).setText(id);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			((ImageView) findViewById(R.id.iv_tiaoxingma))
				.setImageBitmap(AppUtils.creatBarcode(
					PaySuccessActivity.this, id, 600, 300,
					false));
		    }

		    @Override
		    public void onFailure(int resultCode, String error) {
			dismissLoading();
			showToast(TextUtils.isEmpty(error) ? "加载失败" : error);
		    }
		});

	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1030");
	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,
		SharedPreferencesUtils.getUserID(getApplicationContext()));
	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ORDERID, orderid);
	protocolManager.submit(msgPostHttp);
	// The loading indicator shown here is dismissed by both the success and the failure callback.
	showLoading();
    }
}
