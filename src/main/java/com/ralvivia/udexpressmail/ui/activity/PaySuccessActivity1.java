/*
 * Shows the details of one order after payment. onCreate reads the order id from the intent, hides
 * the title bar, then calls getDetail. getDetail sends a GET_DATA request with business type
 * "1030", the stored member id and that order id. A loading indicator covers the request until
 * either callback dismisses it. On success the response fields are copied into this activity's
 * string fields, written into the text views, and the pay code is drawn as a barcode image.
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
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

/**
 * Package:com.ralvivia.udexpressmail.ui.activity
 * Desription:订单详情
 */
public class PaySuccessActivity1 extends TemplateActivity {
    /**
     * Holds the pay code from the response; it is shown in the youhuijuan view and is the text
     * encoded into the barcode.
     */
    private String id = "";
    //单号
    private String num = "";
    private String jituo = "";
    private String qudao = "";
    private String time = "";
    private String money = "";

    private ProtocolManager protocolManager;

    /**
     * Order id taken from the "orderid" intent extra; it is the only order-specific parameter
     * getDetail sends.
     */
    private String orderid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess1);
        protocolManager = getManager(ProtocolManager.class);
        orderid = getIntent().getStringExtra("orderid");
        initView();
        getDetail();
    }

    private void initView(){
        mTitleBar.setVisibility(View.GONE);
    }

    private void getDetail(){

        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(new ActionListener<AllExpressDetailEntry>() {
            @Override
            public void onSuccess(AllExpressDetailEntry result) {
                dismissLoading();
                id = result.payCode;
                num = result.expressNum;
                // Type and weight are joined with no separator, so a type of "A" and a weight of
                // "2.5" display as "A2.5".
                jituo = String.valueOf(result.goodType) + result.goodWeight;
                qudao = result.isUD;
                time = result.createDate;
                money = result.amount;

                ((TextView)findViewById(R.id.danhao)).setText(num);
                ((TextView)findViewById(R.id.jituo)).setText(jituo);
                // Only the value "1" sets a channel label; any other value leaves the view with
                // its layout text.
                if(qudao.equals("1")){
                    ((TextView)findViewById(R.id.qudao)).setText("U递APP");
                }
                ((TextView)findViewById(R.id.money)).setText(money);
                ((TextView)findViewById(R.id.time)).setText(time);
                ((TextView)findViewById(R.id.youhuijuan)).setText(id);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                ((ImageView)findViewById(R.id.iv_tiaoxingma)).setImageBitmap(AppUtils.creatBarcode(PaySuccessActivity1.this,id, 600, 300,
                        false));
            }

            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                // An empty server message is replaced by a fixed default so the toast is never
                // blank.
                if (TextUtils.isEmpty(error)) {
                    error = "加载失败";
                }
                showToast(error);
            }
        });
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1030");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ORDERID, orderid);
        protocolManager.submit(msgPostHttp);
        // Shown after submitting; both callbacks dismiss it.
        showLoading();

    }

}
