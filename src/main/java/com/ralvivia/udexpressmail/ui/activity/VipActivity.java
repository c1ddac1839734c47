/*
 * Shows the membership page for the signed-in member. Each time the screen resumes it requests
 * membership data from the server. On success it fills the crown icon, price, remaining days and
 * three tip texts according to a membership state read from shared preferences. That state (1, 2
 * or 3) in mType decides both which views freshStateView shows and where the pay button leads.
 * isLoad separates the first fetch, which shows a spinner and reports failure, from later silent
 * refreshes. The agreement toggle in isGrean must be on before the pay button opens any screen.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.VipEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.ImageButtonItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

/**
 * 开通U递会员
 */
public class VipActivity extends TemplateActivity implements OnClickListener {


    /**
     * 1是非会员，2是会员未过期  3是会员过期
     */
    private int mType = 1;
    /**
     * Becomes true after the first response of either kind; from then on postMsg shows no spinner
     * and onFailure shows no toast, so refreshes on later resumes stay quiet.
     */
    private boolean isLoad = false;

    /**
     * Starts as a default entry and is replaced by each successful response; the pay button reads
     * price, expires, buyDate and surplusDays from whatever it holds at tap time.
     */
    private VipEntry vVipEntry = new VipEntry();
    /**
     * Agreement state, starting checked to match the checked image that initView sets on im_xieyi.
     */
    private boolean isGrean = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);

        // The content stays hidden until a successful response has filled it.
        this.findViewById(R.id.sv_vip).setVisibility(View.GONE);

        // Must be set before onResume runs, because onResume calls postMsg, which submits through
        // this manager.
        protocolManager = getManager(ProtocolManager.class);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first fetch starts here and every return to the
        // screen fetches again.
        postMsg();
    }

    private ProtocolManager protocolManager;

    private void initView() {
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.vip_title));

        mTitleBar.addItem(new BackItem(this, new OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);

        mTitleBar.addItem(new ImageButtonItem(this, R.drawable.icon_share_tip, new OnClickListener() {
            @Override
            public void onClick(View v) {
                redirect(WebViewActivity.class, "title", "帮助", "url", ParamsKeyConstant.KEY_HYBZ_URL);
            }
        }), TitleBar.SIDE_TYPE.RIGHT);
        findViewById(R.id.tv_xieyi).setOnClickListener(this);

        findViewById(R.id.btn_pay).setOnClickListener(this);

        ((ImageView) findViewById(R.id.im_xieyi)).setImageResource(R.drawable.icon_zc_ty_xz);
        findViewById(R.id.im_xieyi).setOnClickListener(this);
    }

    /**
     * Requires vVipEntry.list to hold at least three items, since it reads indexes 0 to 2 after
     * the switch. An mType outside 1 to 3 matches no case and leaves the state views as they were.
     */
    private void freshStateView() {


        /**
         * 1是非会员，2是会员未过期  3是会员过期
         */
        switch (mType) {

            case 1:
                ((ImageView) this.findViewById(R.id.iv_vip)).setImageResource(R.drawable.icon_huiyuan_hg1);
                // Non-member: the price and the period show, the period prefixed with "/", and the
                // remaining-days label is hidden.
                this.findViewById(R.id.tv_money_icon).setVisibility(View.VISIBLE);
                this.findViewById(R.id.tv_money).setVisibility(View.VISIBLE);
                this.findViewById(R.id.tv_days).setVisibility(View.VISIBLE);
                this.findViewById(R.id.tv_shengyu).setVisibility(View.GONE);
                ((TextView) this.findViewById(R.id.btn_pay)).setText("立即购买");

                ((TextView) this.findViewById(R.id.tv_money)).setText(vVipEntry.Price);
                ((TextView) this.findViewById(R.id.tv_days)).setText("/" + vVipEntry.expires);
                break;
            // Active member: only the remaining-days label shows, built around surplusDays, so 30
            // gives the text for 30 days left.
            case 2:
                ((ImageView) this.findViewById(R.id.iv_vip)).setImageResource(R.drawable.icon_huiyuan_hg2);
                this.findViewById(R.id.tv_shengyu).setVisibility(View.VISIBLE);
                this.findViewById(R.id.tv_money_icon).setVisibility(View.GONE);
                this.findViewById(R.id.tv_money).setVisibility(View.GONE);
                this.findViewById(R.id.tv_days).setVisibility(View.GONE);
                ((TextView) this.findViewById(R.id.btn_pay)).setText("查看购买时间");
                ((TextView) this.findViewById(R.id.tv_shengyu)).setText("剩余" + vVipEntry.surplusDays + "天");


                break;
            // Expired member: the remaining-days label is reused for the expired text, and the
            // price views are hidden.
            case 3:
                ((ImageView) this.findViewById(R.id.iv_vip)).setImageResource(R.drawable.icon_huiyuan_hg3);
                this.findViewById(R.id.tv_shengyu).setVisibility(View.VISIBLE);
                ((TextView) this.findViewById(R.id.tv_shengyu)).setText("已过期");
                this.findViewById(R.id.tv_money_icon).setVisibility(View.GONE);
                this.findViewById(R.id.tv_money).setVisibility(View.GONE);
                this.findViewById(R.id.tv_days).setVisibility(View.GONE);
                ((TextView) this.findViewById(R.id.btn_pay)).setText("续费会员");
                break;
        }

        ((TextView) this.findViewById(R.id.tv_tip1)).setText(vVipEntry.list.get(0).content);
        ((TextView) this.findViewById(R.id.tv_tip2)).setText(vVipEntry.list.get(1).content);
        ((TextView) this.findViewById(R.id.tv_tip3)).setText(vVipEntry.list.get(2).content);

    }


    /**
     * Sends a GET_DATA request with business type 1050 and the stored member ID; stateHttpListener
     * handles the reply.
     */
    private void postMsg() {

        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1050");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        postHttp.setActionListener(stateHttpListener);
        protocolManager.submit(postHttp);
        if (!isLoad) {
            showLoading();
        }

    }

    private ActionListener<VipEntry> stateHttpListener = new ActionListener<VipEntry>() {

        @Override
        public void onSuccess(VipEntry result) {
            dismissLoading();

            // The state comes from shared preferences, not from the response; Integer.parseInt
            // throws NumberFormatException if the stored text is not a number.
            mType = Integer.parseInt(SharedPreferencesUtils.getHYtype(getApplicationContext()));

            // Assigned before freshStateView, which reads every field from it.
            vVipEntry = result;
            freshStateView();
            findViewById(R.id.sv_vip).setVisibility(View.VISIBLE);
            isLoad = true;
        }

        @Override
        public void onFailure(int statusCode, String detailMessage) {
            dismissLoading();
            // Hides the content on any failure, even when an earlier success had shown it.
            VipActivity.this.findViewById(R.id.sv_vip).setVisibility(View.GONE);
            if (!isLoad) {
                if (TextUtils.isEmpty(detailMessage)) {
                    detailMessage = "获取会员信息失败";
                }
                showToast(detailMessage);
            }

            isLoad = true;

        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_xieyi:
                isGrean = !isGrean;
                if (isGrean) {
                    ((ImageView) findViewById(R.id.im_xieyi)).setImageResource(R.drawable.icon_zc_ty_xz);
                } else {
                    ((ImageView) findViewById(R.id.im_xieyi)).setImageResource(R.drawable.icon_zc_ty_wx);
                }
                break;
            case R.id.tv_xieyi:
                redirect(WebViewActivity.class, "title", "U递会员购买协议", "url", ParamsKeyConstant.KEY_HYGM_URL);
                break;
            case R.id.btn_pay:
                // All three pay routes are blocked until the agreement is checked.
                if (!isGrean) {
                    showToast("请同意U递会员购买协议！");
                } else {
                    // States 1 and 3 both open PayVipActivity and differ only in the status extra;
                    // state 2 opens the purchase-time screen with buyDate and surplusDays.
                    if (mType == 1) {

                        redirect(PayVipActivity.class, "status", 1, "shopname", "U递会员", "shopcontent", "U递会员购买", "dingdanId", "", "day", vVipEntry.expires, "money", vVipEntry.Price, "isGetVip", false);

                    } else if (mType == 2) {
                        redirect(PayTimeActivity.class, "time", vVipEntry.buyDate, "money", vVipEntry.Price, "day", vVipEntry.expires, "shengyuday", vVipEntry.surplusDays);
                    } else if (mType == 3) {
                        redirect(PayVipActivity.class, "status", 3, "shopname", "U递会员", "shopcontent", "U递会员购买", "dingdanId", "", "day", vVipEntry.expires, "money", vVipEntry.Price, "isGetVip", false);
                    }

                }
                break;
            default:
                break;
        }

    }
}
