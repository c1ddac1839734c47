/*
 * Lets the user look up a parcel by number and carrier, and lists earlier lookups. onResume
 * fetches the lookup history (1015) into mSearchResultEntry, which backs the list. Tapping a
 * history row and pressing search both send the same detail query (1017), and on success open
 * ExpressDetailActivity with the result, a carrier model and the number. The carrier is held in
 * companySortModel, filled either by the carrier picker's result or by a carrier lookup (1055) for
 * a number returned by CaptureActivity. isLoadData limits the loading dialog and the history
 * toasts to the first history load.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.CompanySortModel;
import com.ralvivia.udexpressmail.entry.ExpressDetailEntry;
import com.ralvivia.udexpressmail.entry.SearchResultEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.SearchResultListAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.google.zxing.activity.CaptureActivity;

import java.util.ArrayList;

public class ExpressSearchActivity extends TemplateActivity implements View.OnClickListener {

    private ProtocolManager protocolManager;

    private String searchContent;

    private SearchResultListAdapter searchResultListAdapter;

    private ListView listView;

    /**
     * Handed to the adapter through setList; row clicks read their entry from this list by
     * position, so it is refilled in place rather than replaced.
     */
    private ArrayList<SearchResultEntry> mSearchResultEntry = new ArrayList<SearchResultEntry>();

    /**
     * Starts empty and is replaced by the picker's result or the lookup result; onSearch sends its
     * fields as the carrier.
     */
    private CompanySortModel companySortModel = new CompanySortModel();

    /**
     * Stays true until the first history request fails or returns at least one row.
     */
    private boolean isLoadData = true;

    /**
     * Request code for the scanner; the carrier picker is started with 102.
     */
    public final int REQUEST_CAPTURE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expresssearch);
        protocolManager = getManager(ProtocolManager.class);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is fetched on every resume, so returning from the detail screen shows the latest
        // lookups.
        getHistoryData();
    }

    private void initView() {

        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.expresssearch_title));

        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideInput(ExpressSearchActivity.this);
                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);

        findViewById(R.id.im_search_icon).setOnClickListener(this);
        findViewById(R.id.rl_company).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);

        searchResultListAdapter = new SearchResultListAdapter(this);

        listView = (ListView) findViewById(R.id.list_result);

        //设置列表数据  搜索结果
        listView.setAdapter(searchResultListAdapter);
        searchResultListAdapter.setList(mSearchResultEntry);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Row clicks send the row's own carrier fields (providerType from the row),
                // whereas onSearch sends companySortModel.providerId in that parameter.
                showLoading();
                HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
                postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1017");
                postHttp.putParam(ParamsKeyConstant.KEY_HTTP_EXPRESSNAME, mSearchResultEntry.get(position).providerName);
                postHttp.putParam(ParamsKeyConstant.KEY_HTTP_EXPRESSNUM, mSearchResultEntry.get(position).expressNum);
                postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERTYPE, mSearchResultEntry.get(position).providerType);
                postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERLOGO, mSearchResultEntry.get(position).providerLogo);
                postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERTEL, mSearchResultEntry.get(position).providerTel);
                postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TOKEN, SharedPreferencesUtils.getToken(getApplicationContext()));
                postHttp.setActionListener(new ActionListener<ExpressDetailEntry>() {
                    @Override
                    public void onSuccess(ExpressDetailEntry expressDetailEntry) {
                        dismissLoading();
                        // The detail screen gets a model holding only name, logo and phone copied
                        // from the clicked row.
                        CompanySortModel model = new CompanySortModel();
                        model.providerName = mSearchResultEntry.get(position).providerName;
                        model.providerLogo = mSearchResultEntry.get(position).providerLogo;
                        model.providerTel = mSearchResultEntry.get(position).providerTel;
                        redirect(ExpressDetailActivity.class, "expressDetailEntry", expressDetailEntry, "type", 1, "companySortModel", model, "num", mSearchResultEntry.get(position).expressNum);
                    }

                    @Override
                    public void onFailure(int resultcode, String reason) {
                        dismissLoading();
                        String s = reason;

                        if (TextUtils.isEmpty(s)) {
                            s = "查询快递详情失败";
                        }
                        showToast(s);
                    }
                });
                protocolManager.submit(postHttp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_search_icon:
                redirectForResult(CaptureActivity.class, REQUEST_CAPTURE);
                break;
            case R.id.rl_company:
                // The picker's reply is matched in onActivityResult by result code 102, not by
                // this request code.
                redirectForResult(ExpressCompanyActivity.class, 102, "type", 3);
                break;
            case R.id.search:
                onSearch();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two independent switches run on every result: the scanner is matched by request code and
        // the picker by result code.
        switch (requestCode) {
            case REQUEST_CAPTURE:
                // A null intent means the screen returned nothing, so the number field and carrier
                // are left unchanged.
                if (data != null) {
                    String num = data.getStringExtra("result");
                    ((EditText) findViewById(R.id.ed_num)).setText(num);
                    // Fills the carrier asynchronously; if the lookup fails, the previous carrier
                    // and label remain.
                    getCompany(num);
                }
                // Asks the VM to collect garbage once the scanner has returned.
                System.gc();
                break;
        }

        switch (resultCode) {
            case 102:
                if (data != null) {
                    // Replaces the whole carrier model, so the next search sends the picked
                    // carrier's name, id, logo and phone.
                    companySortModel = (CompanySortModel) data.getSerializableExtra("companyData");
                    ((TextView) findViewById(R.id.tv_gongsi)).setText(companySortModel.providerName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the keyboard after super.onBackPressed has run.
        AppUtils.hideInput(this);
    }

    /**
     * 点击查询，校验单号和快递公司后查询快递详情并跳转到详情页
     */
    private void onSearch() {
        // Stored in a field because the success callback passes this number on to the detail
        // screen.
        searchContent = ((EditText) findViewById(R.id.ed_num)).getText().toString();

        if (TextUtils.isEmpty(searchContent)) {
            showToast(getString(R.string.expresssearch_num_hit));
            return;
        }
        // Checks the carrier label rather than companySortModel, so a carrier shown in tv_gongsi
        // counts as chosen.
        if (TextUtils.isEmpty(((TextView) findViewById(R.id.tv_gongsi)).getText().toString())) {
            showToast(getString(R.string.expresssearch_gongsi_hit));
            return;
        }

        // Both checks passed: hide the keyboard and show the dialog before the detail query is
        // sent.
        AppUtils.hideInput(this);
        showLoading();
        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1017");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_EXPRESSNAME, companySortModel.providerName);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_EXPRESSNUM, searchContent);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERTYPE, companySortModel.providerId);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERLOGO, companySortModel.providerLogo);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERTEL, companySortModel.providerTel);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TOKEN, SharedPreferencesUtils.getToken(getApplicationContext()));
        postHttp.setActionListener(new ActionListener<ExpressDetailEntry>() {
            @Override
            public void onSuccess(ExpressDetailEntry object) {
                dismissLoading();
                // The same companySortModel and number that were sent are passed on, with type 1.
                redirect(ExpressDetailActivity.class, "expressDetailEntry", object, "type", 1, "companySortModel", companySortModel, "num", searchContent);
            }

            @Override
            public void onFailure(int resultcode, String reason) {
                dismissLoading();
                String s = reason;

                if (TextUtils.isEmpty(s)) {
                    s = "查询快递详情失败";
                }
                showToast(s);
            }
        });
        protocolManager.submit(postHttp);
    }

    private void getHistoryData() {

        // For example, a first resume shows the dialog; after a successful non-empty load or a
        // failure, later resumes refresh silently.
        if (isLoadData) {
            showLoading();
        }

        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1015");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_TOKEN, SharedPreferencesUtils.getToken(getApplicationContext()));
        postHttp.setActionListener(new ActionListener<ArrayList<SearchResultEntry>>() {
            @Override
            public void onSuccess(ArrayList<SearchResultEntry> mEntry) {
                dismissLoading();
                // Clearing and refilling keeps the same list object that row clicks index by
                // position.
                mSearchResultEntry.clear();
                mSearchResultEntry.addAll(mEntry);
                searchResultListAdapter.clear();
                searchResultListAdapter.setList(mSearchResultEntry);

                if (mSearchResultEntry.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_nodata).setVisibility(View.GONE);
                    // Success is toasted only on the first load; an empty first result leaves
                    // isLoadData true, so the next resume shows the dialog again.
                    if (isLoadData) {
                        showToast("获取查询记录成功");
                    }
                    isLoadData = false;
                } else {
                    listView.setVisibility(View.GONE);
                    findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                dismissLoading();
                // After the first load, failures are silent and the previous history stays on
                // screen.
                if (isLoadData) {
                    String str = s;

                    if (TextUtils.isEmpty(str)) {
                        str = "获取查询记录失败";
                    }
                    showToast(str);
                }
                // Any failure ends the first-load phase, so later resumes never show the dialog.
                isLoadData = false;
            }
        });
        protocolManager.submit(postHttp);
    }

    /**
     * Looks up the carrier for a number; the failure callback is empty, so nothing tells the user
     * when detection fails.
     */
    private void getCompany(String num) {
        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1055");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_EXPRESSNUM, num);
        postHttp.setActionListener(new ActionListener<CompanySortModel>() {
            @Override
            public void onSuccess(CompanySortModel object) {
                // The returned model becomes the carrier for the next search, and its name fills
                // the carrier label.
                companySortModel = object;
                ((TextView) findViewById(R.id.tv_gongsi)).setText(companySortModel.providerName);
            }

            @Override
            public void onFailure(int resultcode, String reason) {

            }
        });
        protocolManager.submit(postHttp);
    }

}
