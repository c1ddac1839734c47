/*
 * Shows the signed-in member's wallet income, expense and balance. These are fetched with business
 * type 1039 when the screen opens and fetched again silently each time it returns from the
 * background. The balance stays masked as **** until the eye icon is toggled; both the toggle and
 * each refresh read isEye to decide what to show. The withdraw button sends a separate check
 * request, and its response picks between a binding help page, the withdrawal screen, or a limit
 * message. The other rows open their own screens.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.IsTixianEntry;
import com.ralvivia.udexpressmail.entry.QianbaoEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 钱包页面
 */
public class WalletActivity extends TemplateActivity implements OnClickListener {


    /**
     * False until the first onPause, so the onResume that follows onCreate sends no second load;
     * after that each resume refreshes without a spinner.
     */
    private boolean isFresh = false;

    private ProtocolManager protocolManager;

    /**
     * Whether the balance is revealed; starts false to match the masked text and the show icon
     * that initView sets.
     */
    private boolean isEye = false;

    /**
     * Starts as a default entry and keeps its last value when a response list is empty, so
     * revealing the balance before any success shows the default balanceTotal.
     */
    private QianbaoEntry qianbaoEntry = new QianbaoEntry();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        protocolManager = getManager(ProtocolManager.class);
        initView();
        // Only this first load shows the spinner and the success or failure toast.
        onLoadData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFresh) {
            onLoadData(false);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isFresh = true;
    }

    private void initView() {
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.wallet_title));
        mTitleBar.addItem(new BackItem(this, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);
        findViewById(R.id.bt_tixian).setOnClickListener(this);
        findViewById(R.id.rl_my_zhangdan).setOnClickListener(this);
        findViewById(R.id.rl_my_yinhangka).setOnClickListener(this);
        findViewById(R.id.rl_my_zfm).setOnClickListener(this);
        findViewById(R.id.iv_eye).setOnClickListener(this);

        ((TextView) findViewById(R.id.tv_yuer_num)).setText("****");
        ((ImageView) findViewById(R.id.iv_eye)).setImageResource(R.drawable.icon_grzx_wdqb_xs);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eye:
                isEye = !isEye;
                if (isEye) {
                    ((TextView) findViewById(R.id.tv_yuer_num)).setText(qianbaoEntry.balanceTotal);
                    ((ImageView) findViewById(R.id.iv_eye)).setImageResource(R.drawable.icon_grzx_wdqb_yc);


                } else {
                    ((TextView) findViewById(R.id.tv_yuer_num)).setText("****");
                    ((ImageView) findViewById(R.id.iv_eye)).setImageResource(R.drawable.icon_grzx_wdqb_xs);
                }
                break;
            case R.id.bt_tixian:
                isBangdingwx();
                break;

            case R.id.rl_my_zhangdan:
                redirect(MyZhangDanActivity.class);
                break;
            case R.id.rl_my_yinhangka:
                redirect(MyYinHangKaActivity.class);
                break;
            case R.id.rl_my_zfm:
                redirect(MyZhiFuMaActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * isShowLoading governs the spinner, the success toast and the failure toast together.
     * Refreshes pass false, so their failures are silent and the previous figures stay on screen.
     */
    private void onLoadData(final boolean isShowLoading) {

        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1039");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        postHttp.setActionListener(new ActionListener<ArrayList<QianbaoEntry>>() {
            @Override
            public void onSuccess(ArrayList<QianbaoEntry> result) {

                // Only the first element is used; an empty list leaves the previous entry in
                // place.
                if (result.size() > 0) {
                    qianbaoEntry = result.get(0);
                }

                ((TextView) findViewById(R.id.tv_shouru_num)).setText(qianbaoEntry.incomeAmount);
                ((TextView) findViewById(R.id.tv_zhichu_num)).setText(qianbaoEntry.expenseAmount);
                // Reapplies the current mask choice, so a refresh never reveals a balance the
                // member has hidden.
                if (isEye) {
                    ((TextView) findViewById(R.id.tv_yuer_num)).setText(qianbaoEntry.balanceTotal);
                    ((ImageView) findViewById(R.id.iv_eye)).setImageResource(R.drawable.icon_grzx_wdqb_yc);
                } else {
                    ((TextView) findViewById(R.id.tv_yuer_num)).setText("****");
                    ((ImageView) findViewById(R.id.iv_eye)).setImageResource(R.drawable.icon_grzx_wdqb_xs);
                }
                if (isShowLoading) {
                    dismissLoading();
                    showToast("获取钱包信息成功");
                }
            }

            @Override
            public void onFailure(int statusCode, String detailMessage) {
                if (isShowLoading) {
                    dismissLoading();
                    if (TextUtils.isEmpty(detailMessage)) {
                        detailMessage = "获取钱包信息失败";
                    }
                    showToast(detailMessage);
                }
            }
        });
        protocolManager.submit(postHttp);
        if (isShowLoading) {
            showLoading();
        }
    }


    /**
     * Runs on each withdraw tap. It sends business type 1057 with the member ID, and shows a
     * spinner that both callbacks dismiss.
     */
    private void isBangdingwx() {

        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1057");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        postHttp.setActionListener(new ActionListener<IsTixianEntry>() {
            @Override
            public void onSuccess(IsTixianEntry result) {
                dismissLoading();

                // An isBindWxg of "0" leads to the binding help page. Otherwise an isTakeNum of
                // "0" opens the withdrawal screen with the nickname, count and amount, and any
                // other value shows the over-limit message.
                if (result.isBindWxg.equals("0")) {
                    redirect(WebViewActivity.class, "title", "微信绑定说明", "url", ParamsKeyConstant.KEY_TIXIAN_URL);
                } else {
                    if (result.isTakeNum.equals("0")) {
                        redirect(TiXianActivity.class, "name", result.nickName, "TakeNum", result.TakeNum, "TakeAmount", result.TakeAmount);
                    } else {
                        showToast("您已超出提现次数");
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String detailMessage) {
                // The failure toast always shows here, unlike the silent refreshes in onLoadData.
                dismissLoading();
                if (TextUtils.isEmpty(detailMessage)) {
                    detailMessage = "提现信息校验失败";
                }
                showToast(detailMessage);

            }
        });
        protocolManager.submit(postHttp);
        showLoading();
    }


}
