/*
 * Shows an alphabetically grouped list of express companies loaded from the server, and hands the
 * tapped company on in one of three ways chosen by the "type" extra. onCreate reads that mode,
 * builds the views, then sends one GET_DATA request through ProtocolManager. The listener flattens
 * the letter groups into SourceDateList, which the adapter shares and which the item-click handler
 * indexes by position. The letter side bar stays hidden until a non-empty result arrives, and it
 * scrolls the list to the first row of the touched letter.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.CompanySortModel;
import com.ralvivia.udexpressmail.entry.ExpressCompanyEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.CompanySortAdapter;
import com.ralvivia.udexpressmail.ui.view.AlphaView;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyActivity extends TemplateActivity {

    private ProtocolManager protocolManager;
    private ListView pullList;
    private CompanySortAdapter companyListAdapter;
    private AlphaView sideBar;
    private TextView dialog;
    /**
     * This list is passed to the adapter, so click positions index the same rows the list shows;
     * rows are only appended and never cleared.
     */
    private List<CompanySortModel> SourceDateList = new ArrayList<CompanySortModel>();
    private int mType = 1;//1:点击公司跳转快递查询      2：点击公司发送广播      3：点击公司返回结果

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expresscompany);
        protocolManager = getManager(ProtocolManager.class);
        // Read before initViews and postMsg because both the click handler and the request
        // parameter branch on it; a missing extra means mode 1.
        mType = getIntent()
                .getIntExtra("type", 1);
        initViews();
        postMsg();
    }

    private void initViews() {
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.expresscompany_title));
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }),
                TitleBar.SIDE_TYPE.LEFT);
        sideBar = (AlphaView) findViewById(R.id.sidrbar);
        // The side bar stays hidden until onSuccess has rows for it to index.
        sideBar.setVisibility(View.GONE);
        dialog = (TextView) findViewById(R.id.empty_text);

        sideBar.setTextView(dialog);
        sideBar.setVisibility(View.GONE);
        sideBar.setOnTouchingLetterChangedListener(new AlphaView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {

                // Only the first character of the touched label is used. The adapter is created
                // below, before any touch can arrive, and returns -1 when no row carries that
                // letter, in which case the list does not move.
                int position = companyListAdapter.getPositionForSection(s
                        .charAt(0));
                if (position != -1) {
                    pullList.setSelection(position);
                }
            }
        });
        companyListAdapter = new CompanySortAdapter(this, SourceDateList);
        pullList = (ListView) findViewById(R.id.pull_company_list);
        pullList.setAdapter(companyListAdapter);
        pullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mode 1 opens ExpressInfoActivity with the company name and id, mode 2 broadcasts
                // them under AppUtils.EXPRESS_COMPANY_SELECT, and mode 3 returns the whole
                // CompanySortModel with result code 102. Each of these closes this screen, while
                // any other mode leaves the tap without effect.
                if (mType == 1) {
                    redirect(ExpressInfoActivity.class, "companyName",
                            SourceDateList.get(position).providerName, "companyId",
                            SourceDateList.get(position).providerId);
                    finish();
                } else if (mType == 2) {
                    Intent intent = new Intent(AppUtils.EXPRESS_COMPANY_SELECT);
                    intent.putExtra("companyName",
                            SourceDateList.get(position).providerName);
                    intent.putExtra("companyId",
                            SourceDateList.get(position).providerId);
                    sendBroadcast(intent);
                    finish();
                }else if (mType == 3) {
                    backActivityResult(102,"companyData",SourceDateList.get(position));
                    finish();
                }
            }
        });
    }

    private void postMsg() {
        showLoading();
        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(msgListHttpListener);
        // Mode 3 asks for a different business type value than modes 1 and 2, so the returned
        // company set depends on the caller.
        if (mType == 3){
            msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1016");
        }else {
            msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1022");
        }
        protocolManager.submit(msgPostHttp);

    }

    private ActionListener<ArrayList<ExpressCompanyEntry>> msgListHttpListener = new ActionListener<ArrayList<ExpressCompanyEntry>>() {

        @Override
        public void onSuccess(ArrayList<ExpressCompanyEntry> result) {
            dismissLoading();
            // A null or empty result shows the no-data panel and hides both the list and the side
            // bar.
            if (result == null || result.size() == 0) {
                findViewById(R.id.rl_nodata).setVisibility(View.VISIBLE);
                pullList.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
            } else {
                findViewById(R.id.rl_nodata).setVisibility(View.GONE);
                pullList.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.VISIBLE);
                // Flattens the letter groups into one row per company, each tagged with its
                // group's letter. For example, group A with two companies and group B with one
                // give three rows lettered A, A, B, in that order.
                for (int i = 0; i < result.size(); i++) {
                    for (int j = 0; j < result.get(i).expressCompanyListEntry.size(); j++) {
                        CompanySortModel companySortModel = new CompanySortModel();
                        companySortModel.letter = result.get(i).letter;
                        companySortModel.providerId = result.get(i).expressCompanyListEntry.get(j).providerId;
                        companySortModel.providerLogo = result.get(i).expressCompanyListEntry.get(j).providerLogo;
                        companySortModel.providerName = result.get(i).expressCompanyListEntry.get(j).providerName;
                        companySortModel.providerTel = result.get(i).expressCompanyListEntry.get(j).providerTel;
                        companySortModel.providerType = result.get(i).expressCompanyListEntry.get(j).providerType;
                        SourceDateList.add(companySortModel);
                    }
                }
                // Passes the same list instance the adapter was built with, so the refresh covers
                // the rows just appended.
                companyListAdapter.updateListView(SourceDateList);
            }
        }

        @Override
        public void onFailure(int resultCode, String error) {
            // On failure only the side bar is hidden; the list and the no-data panel keep their
            // current visibility.
            sideBar.setVisibility(View.GONE);
            dismissLoading();
            String errStr = error;
            // A null or empty error falls back to a fixed message, so the toast is never blank.
            if (TextUtils.isEmpty(error)) {
                errStr = "获取快递公司失败";
            }
            showToast(errStr);
        }
    };


}
