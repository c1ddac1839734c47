/*
 * Shows a list of provinces fetched from the server, grouped by letter with a side letter index,
 * and opens CityActivity for the tapped province. onCreate registers a broadcast receiver, builds
 * the views, then sends the request. The response listener fills the list that the adapter and the
 * click handler share. The activity closes itself when a GET_PROVINCE_CITY broadcast arrives, and
 * the receiver is unregistered in onDestroy.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ProvinceListEntry;
import com.ralvivia.udexpressmail.entry.SortModel;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.SortAdapter;
import com.ralvivia.udexpressmail.ui.view.AlphaView;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvinceActivity extends TemplateActivity{

    /**
     * Backing list shared by the adapter and the item click handler; list positions match ListView
     * positions, so a clicked index reads the same SortModel the row shows.
     */
    private List<SortModel> SourceDateList;

    private SortAdapter adapter;
    private ListView listView;
    private TextView dialog;
    private AlphaView sideBar;
    private ProtocolManager protocolManager;
    private GetCityReceiver getCityReceiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);

        protocolManager = getManager(ProtocolManager.class);
        //收到 GET_PROVINCE_CITY 广播时关闭这个页面
        registerGetCityReceiver();
        // Must run before postMsg: the response listener writes into sideBar, adapter and
        // SourceDateList, which are created here.
        initView();
        postMsg();
    }

    private void initView(){
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.province_title));
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);


        listView = (ListView) findViewById(R.id.raiders_list_choose_city_lv);
        TextView tv_gps = (TextView) findViewById(R.id.tv_gps);
        tv_gps.setText("您当前的位置：" + SharedPreferencesUtils.getUserGpsCity(this));
        sideBar = (AlphaView) findViewById(R.id.sidrbar);
        // The letter index stays hidden until a non-empty result arrives; onSuccess shows it and
        // onFailure hides it again.
        sideBar.setVisibility(View.GONE);
        dialog = (TextView) findViewById(R.id.empty_text);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new AlphaView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; a result of -1 means the
                // adapter has no section for it, so the list is left where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });


        SourceDateList = new ArrayList<>();

        adapter = new SortAdapter(this, SourceDateList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Passes the province name under "province" and its id under "pid" to
                // CityActivity.
                redirect(CityActivity.class,"province",SourceDateList.get(position).name,"pid",SourceDateList.get(position).id);
            }
        });
    }

    /**
     * Builds a GET_DATA request with fixed parameters, submits it through ProtocolManager and
     * shows the loading indicator; the reply arrives in msgListHttpListener.
     */
    private void postMsg(){
        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(msgListHttpListener);
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,"1014");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERTYPE,"2");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_CITYTYPE,"1");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PID,"0");

        protocolManager.submit(msgPostHttp);
        showLoading();

    }

    private ActionListener<ArrayList<ProvinceListEntry>> msgListHttpListener = new ActionListener<ArrayList<ProvinceListEntry>>() {
        @Override
        public void onSuccess(ArrayList<ProvinceListEntry> result) {
            dismissLoading();
            // A null or empty reply only shows a toast; the list stays empty and the index stays
            // hidden.
            if(null == result || result.size() == 0){
                showToast("暂无省份");
            }else{
                sideBar.setVisibility(View.VISIBLE);
                // Flattens the groups: each city in each group becomes one SortModel, with the
                // group name as its sort letter; cities in the 热门城市 group are skipped. Example:
                // group "A" with 2 cities plus 热门城市 with 3 gives 2 entries.
                for (int i = 0; i < result.size(); i++) {
                    for (int j = 0; j < result.get(i).cityList.size(); j++) {
                        if (!result.get(i).groupName.equals("热门城市")) {
                            SortModel sortModel = new SortModel();
                            sortModel.name = result.get(i).cityList.get(j).cityName;
                            sortModel.id = result.get(i).cityList.get(j).cityId;
                            sortModel.sortLetters = result.get(i).groupName;
                            SourceDateList.add(sortModel);
                        }
                    }
                }
                // Passes the same list instance the adapter was built with, after the rows were
                // appended to it.
                adapter.updateListView(SourceDateList);
            }


        }

        @Override
        public void onFailure(int resultCode, String error) {
            sideBar.setVisibility(View.GONE);
            dismissLoading();
            showToast(error);
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not stay registered after
        // the activity is gone.
        if (getCityReceiver != null) {
            unregisterReceiver(getCityReceiver);
        }
        super.onDestroy();
    }


    public class GetCityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action even though the filter only admits GET_PROVINCE_CITY.
            if ("GET_PROVINCE_CITY".equals(intent.getAction())) {
                finish();
            }
        }
    }

    /**
     * Keeps the receiver in a field so onDestroy can unregister the same instance.
     */
    public void registerGetCityReceiver() {
        getCityReceiver = new GetCityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("GET_PROVINCE_CITY");
        registerReceiver(getCityReceiver, filter);
    }
}
