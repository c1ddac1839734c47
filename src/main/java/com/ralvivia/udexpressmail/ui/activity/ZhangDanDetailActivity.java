/*
 * Shows the details of one bill entry, fetched from the server by the order id and trade type
 * passed in the launching intent. onCreate reads both extras, builds the title bar, then starts
 * the request in loadData. When the request succeeds, the returned entry replaces the field
 * zhangdanDetailEntry and freshview fills the labelled rows for that trade type. The click handler
 * on row rl0 reads the same shared entry, so it sees whatever entry was last stored.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ZhangdanDetailEntry;
import com.ralvivia.udexpressmail.manager.CacheManager;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.view.CircleImageView;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

/**
 * Detail screen for one bill; the layout's rows are filled generically, and only the trade type
 * decides which rows carry which labels.
 */
public class ZhangDanDetailActivity extends TemplateActivity {
    private ProtocolManager protocolManager;
    private CacheManager cacheManager;
    /**
     * Trade type from the intent; it is both sent to the server and parsed as an int to pick the
     * row layout.
     */
    private String mType = "";
    private String title = "";
    /**
     * Order id from the intent; it is sent unchanged as the request's order id parameter.
     */
    private String orderid = "";
    /**
     * Starts as a fresh entry so the rl0 click handler has an object to read before any response
     * arrives; a successful load replaces it.
     */
    private ZhangdanDetailEntry zhangdanDetailEntry = new ZhangdanDetailEntry();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myzhangdandetail);
        this.protocolManager = getManager(ProtocolManager.class);
        this.cacheManager = getManager(CacheManager.class);
        // Both extras are read before loadData runs, because the request sends them as parameters.
        mType = getIntent().getStringExtra("type");
        title = "账单详情";
        orderid = getIntent().getStringExtra("orderid");
        // initView must run first so the title bar and the rl0 listener exist before data arrives;
        // loadData only fills rows later, from its success callback.
        initView();
        loadData();
    }

    // 绑定 TitleBar 左键功能
    private void initView() {
        // mTitleBar is inherited from TemplateActivity; here it only gets its colour, title and a
        // back item.
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(title);// 标题
        // The back item just finishes the activity, returning to the previous screen without a
        // result.
        BackItem backItem = new BackItem(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addItem(backItem, TitleBar.SIDE_TYPE.LEFT);

        // This listener is set up front, but freshview makes rl0 visible only for type 5.
        findViewById(R.id.rl0).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads partnerId from the current entry at click time, so after a load it uses
                // the value from the server's entry.
                redirect(FriendDengjiActivity.class,"id",zhangdanDetailEntry.partnerId);

            }
        });
    }

    /**
     * Runs only from the success callback, after zhangdanDetailEntry holds the server result. Each
     * case sets the amount label, makes a set of rows visible and relabels them, so one layout
     * serves every trade type.
     */
    private void freshview() {
        // The top amount area and its divider are shown for every type, including types with no
        // matching case.
        findViewById(R.id.rl_top).setVisibility(View.VISIBLE);
        findViewById(R.id.line).setVisibility(View.VISIBLE);
        // The trade type string is parsed here. Each case reuses the generic tv_titleN/tv_contentN
        // pairs, so row N means different data in different cases.
        switch (Integer.parseInt(mType)) {
            // Type 1 shows five rows (rl1 to rl5): order info, payment type, trade time, order
            // number and state.
            case 1:
                ((TextView) findViewById(R.id.tv_money_title)).setText("快递下单金额");
                ((TextView) findViewById(R.id.tv_money)).setText(zhangdanDetailEntry.amount);

                findViewById(R.id.rl1).setVisibility(View.VISIBLE);
                findViewById(R.id.line1).setVisibility(View.VISIBLE);
                findViewById(R.id.rl2).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.rl3).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.rl4).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);
                findViewById(R.id.rl5).setVisibility(View.VISIBLE);
                findViewById(R.id.line5).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.tv_title1)).setText("订单信息");
                ((TextView) findViewById(R.id.tv_content1)).setText(zhangdanDetailEntry.expensesName);
                ((TextView) findViewById(R.id.tv_title2)).setText("支付类型");
                ((TextView) findViewById(R.id.tv_content2)).setText(zhangdanDetailEntry.paymentType);
                ((TextView) findViewById(R.id.tv_title3)).setText("交易时间");
                ((TextView) findViewById(R.id.tv_content3)).setText(zhangdanDetailEntry.tradeDate);
                ((TextView) findViewById(R.id.tv_title4)).setText("订单号");
                ((TextView) findViewById(R.id.tv_content4)).setText(zhangdanDetailEntry.orderId);
                ((TextView) findViewById(R.id.tv_title5)).setText("状态");
                ((TextView) findViewById(R.id.tv_content5)).setText(zhangdanDetailEntry.state);
                break;
            // Type 2 uses the same first rows as type 1 but drops the order number, so state moves
            // up to row 4 and rl5 stays hidden.
            case 2:
                ((TextView) findViewById(R.id.tv_money_title)).setText("购买会员金额");
                ((TextView) findViewById(R.id.tv_money)).setText(zhangdanDetailEntry.amount);
                findViewById(R.id.rl1).setVisibility(View.VISIBLE);
                findViewById(R.id.line1).setVisibility(View.VISIBLE);
                findViewById(R.id.rl2).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.rl3).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.rl4).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.tv_title1)).setText("订单信息");
                ((TextView) findViewById(R.id.tv_content1)).setText(zhangdanDetailEntry.expensesName);
                ((TextView) findViewById(R.id.tv_title2)).setText("支付类型");
                ((TextView) findViewById(R.id.tv_content2)).setText(zhangdanDetailEntry.paymentType);
                ((TextView) findViewById(R.id.tv_title3)).setText("交易时间");
                ((TextView) findViewById(R.id.tv_content3)).setText(zhangdanDetailEntry.tradeDate);
                ((TextView) findViewById(R.id.tv_title4)).setText("状态");
                ((TextView) findViewById(R.id.tv_content4)).setText(zhangdanDetailEntry.state);
                break;
            // Type 3 uses rows 1 to 4, with the nickname in row 1 instead of order info, and has
            // no payment type row.
            case 3:
                ((TextView) findViewById(R.id.tv_money_title)).setText("余额提现金额");
                ((TextView) findViewById(R.id.tv_money)).setText(zhangdanDetailEntry.amount);
                findViewById(R.id.rl1).setVisibility(View.VISIBLE);
                findViewById(R.id.line1).setVisibility(View.VISIBLE);
                findViewById(R.id.rl2).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.rl3).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.rl4).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.tv_title1)).setText("微信昵称");
                ((TextView) findViewById(R.id.tv_content1)).setText(zhangdanDetailEntry.nickName);
                ((TextView) findViewById(R.id.tv_title2)).setText("交易时间");
                ((TextView) findViewById(R.id.tv_content2)).setText(zhangdanDetailEntry.tradeDate);
                ((TextView) findViewById(R.id.tv_title3)).setText("订单号");
                ((TextView) findViewById(R.id.tv_content3)).setText(zhangdanDetailEntry.orderId);
                ((TextView) findViewById(R.id.tv_title4)).setText("状态");
                ((TextView) findViewById(R.id.tv_content4)).setText(zhangdanDetailEntry.state);
                break;
            // Type 4 fills five rows: courier company, trade time, arrival time, waybill number
            // and order number; it has no state row.
            case 4:
                ((TextView) findViewById(R.id.tv_money_title)).setText("订单返现金额");
                ((TextView) findViewById(R.id.tv_money)).setText(zhangdanDetailEntry.amount);
                findViewById(R.id.rl1).setVisibility(View.VISIBLE);
                findViewById(R.id.line1).setVisibility(View.VISIBLE);
                findViewById(R.id.rl2).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.rl3).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.rl4).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);
                findViewById(R.id.rl5).setVisibility(View.VISIBLE);
                findViewById(R.id.line5).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_title1)).setText("快递公司");
                ((TextView) findViewById(R.id.tv_content1)).setText(zhangdanDetailEntry.providerName);
                ((TextView) findViewById(R.id.tv_title2)).setText("交易时间");
                ((TextView) findViewById(R.id.tv_content2)).setText(zhangdanDetailEntry.tradeDate);
                ((TextView) findViewById(R.id.tv_title3)).setText("到账时间");
                ((TextView) findViewById(R.id.tv_content3)).setText(zhangdanDetailEntry.arrivalDate);
                ((TextView) findViewById(R.id.tv_title4)).setText("运单号");
                ((TextView) findViewById(R.id.tv_content4)).setText(zhangdanDetailEntry.expressNum);
                ((TextView) findViewById(R.id.tv_title5)).setText("订单号");
                ((TextView) findViewById(R.id.tv_content5)).setText(zhangdanDetailEntry.orderId);

                break;
            // Type 5 is the only case that shows row 0 (the registered user with an avatar) and
            // skips row 1; rows 2 to 4 hold trade time, arrival time and order number.
            case 5:
                ((TextView) findViewById(R.id.tv_money_title)).setText("分享返现金额");
                ((TextView) findViewById(R.id.tv_money)).setText(zhangdanDetailEntry.amount);
                // Showing rl0 makes the click handler from initView reachable, which opens
                // FriendDengjiActivity for this partner.
                findViewById(R.id.rl0).setVisibility(View.VISIBLE);
                findViewById(R.id.line0).setVisibility(View.VISIBLE);
                findViewById(R.id.rl2).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.rl3).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.rl4).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.tv_title0)).setText("注册用户");
                ((TextView) findViewById(R.id.tv_content0)).setText(zhangdanDetailEntry.partnerName);
                // With no partner image URL, the avatar shows a bundled default drawable instead
                // of a download.
                if (TextUtils.isEmpty(zhangdanDetailEntry.partnerUrl)) {
                    ((CircleImageView) findViewById(R.id.iv_head)).setImageResource(R.drawable.icon_sy_grzx_mrtx);
                } else {
                    // The image is loaded through CacheManager into the round avatar view.
                    cacheManager.loadImage(zhangdanDetailEntry.partnerUrl, (CircleImageView) findViewById(R.id.iv_head));
                }
                ((TextView) findViewById(R.id.tv_title2)).setText("交易时间");
                ((TextView) findViewById(R.id.tv_content2)).setText(zhangdanDetailEntry.tradeDate);
                ((TextView) findViewById(R.id.tv_title3)).setText("到账时间");
                ((TextView) findViewById(R.id.tv_content3)).setText(zhangdanDetailEntry.arrivalDate);
                ((TextView) findViewById(R.id.tv_title4)).setText("订单号");
                ((TextView) findViewById(R.id.tv_content4)).setText(zhangdanDetailEntry.orderId);
                break;
            // Type 6 fills rows 1 to 4 with order info, payment type, arrival time and order
            // number.
            case 6:
                ((TextView) findViewById(R.id.tv_money_title)).setText("退款金额");
                ((TextView) findViewById(R.id.tv_money)).setText(zhangdanDetailEntry.amount);
                findViewById(R.id.rl1).setVisibility(View.VISIBLE);
                findViewById(R.id.line1).setVisibility(View.VISIBLE);
                findViewById(R.id.rl2).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.rl3).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.rl4).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.tv_title1)).setText("订单信息");
                ((TextView) findViewById(R.id.tv_content1)).setText(zhangdanDetailEntry.expensesName);
                ((TextView) findViewById(R.id.tv_title2)).setText("支付类型");
                ((TextView) findViewById(R.id.tv_content2)).setText(zhangdanDetailEntry.paymentType);
                ((TextView) findViewById(R.id.tv_title3)).setText("到账时间");
                ((TextView) findViewById(R.id.tv_content3)).setText(zhangdanDetailEntry.arrivalDate);
                ((TextView) findViewById(R.id.tv_title4)).setText("订单号");
                ((TextView) findViewById(R.id.tv_content4)).setText(zhangdanDetailEntry.orderId);

                break;

            // Unmatched types fall through here, so the amount area and top line still show, with
            // no rows and no amount text set.
            default:
                break;
        }
    }

    /**
     * 加载账单详情
     */
    private void loadData() {
        // Builds a request of type GET_DATA; the parameters are added below, before submit.
        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(new ActionListener<ZhangdanDetailEntry>() {

            @Override
            public void onSuccess(ZhangdanDetailEntry result) {
                // Both callbacks dismiss the loading indicator first, so it closes on either
                // outcome.
                dismissLoading();
                // The result replaces the whole entry; freshview and the rl0 click both read this
                // field.
                zhangdanDetailEntry = result;
                // The rows are redrawn only on success; after a failure, nothing below the title
                // bar is filled.
                freshview();
            }

            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                // Shows the server's error text when there is one, otherwise a fixed fallback
                // message.
                showToast(TextUtils.isEmpty(error) ? "加载账单详情失败" : error);
            }
        });
        // The fixed business type code selects which operation the server runs for this request.
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1042");
        // The member id comes from the user id stored in SharedPreferences.
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ORDERID, orderid);
        // The same type string that picks the row layout also goes to the server as the trade
        // type.
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_TRADETYPE, mType);
        // The listener and every parameter are set before submitting, so a response that comes
        // back is handled with this request's values.
        this.protocolManager.submit(msgPostHttp);
        // The loading indicator is shown right after submit; dismissLoading in either callback
        // closes it.
        showLoading();
    }
}
