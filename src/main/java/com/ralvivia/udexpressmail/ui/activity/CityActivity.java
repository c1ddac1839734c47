/*
 * Shows the cities of one province and, when one is picked, opens DistrictActivity with the
 * province, the city name and the city id as the next "pid". The list comes from a single request
 * made in onCreate. Its grouped response is flattened into SourceDateList, which backs the adapter
 * and maps row positions back to entries. A receiver for the "GET_PROVINCE_CITY" broadcast, which
 * DistrictActivity sends after a district is chosen, closes this screen too, so the whole
 * city-and-district pick ends at once. The receiver is registered in onCreate and unregistered in
 * onDestroy.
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

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ProvinceListEntry;
import com.ralvivia.udexpressmail.entry.SortModel;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.CityListAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

import java.util.ArrayList;

public class CityActivity extends TemplateActivity {

    private ProtocolManager         protocolManager;
    private ListView                listView;
    private CityListAdapter         ctyListAdapter;
    /**
     * Row data, filled only by the success callback and indexed by list position on click, so its
     * order must match the adapter's rows.
     */
    private ArrayList<SortModel>    SourceDateList = new ArrayList<SortModel>();

    private GetCityReceiver         getCityReceiver;
    private String province = "";
    /**
     * Parent id from the caller, sent as the pid parameter so the server returns the cities under
     * it.
     */
    private String pid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        protocolManager = getManager(ProtocolManager.class);
        province = getIntent().getStringExtra("province");
        pid = getIntent().getStringExtra("pid");
        // Registered before the request, so the broadcast is caught for the whole life of the
        // screen.
        registerGetCityReceiver();
        initViews();
        postMsg();

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before registerGetCityReceiver ran.
        if (getCityReceiver != null) {
            unregisterReceiver(getCityReceiver);
        }
        super.onDestroy();
    }

    public void registerGetCityReceiver() {
        getCityReceiver = new GetCityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("GET_PROVINCE_CITY");
        registerReceiver(getCityReceiver, filter);
    }

    public class GetCityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果收到转播的消息
            if ("GET_PROVINCE_CITY".equals(intent.getAction())) {
                finish();
            }
        }
    }

    private void initViews() {
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.city_title));
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);
        ctyListAdapter = new CityListAdapter(this);
        listView=(ListView)findViewById(R.id.list_city);
        listView.setAdapter(ctyListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen city's id goes out as "pid", so DistrictActivity asks for that city's
                // districts.
                redirect(DistrictActivity.class,"province",province,"city",SourceDateList.get(position).name,"pid",SourceDateList.get(position).id);
            }
        });
    }

    private void postMsg() {
        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(msgListHttpListener);
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1014");
        // Business type 1014 with city type 2; DistrictActivity sends the same request with city
        // type 3.
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERTYPE,"2");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_CITYTYPE,"2");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PID,pid);
        protocolManager.submit(msgPostHttp);
        showLoading();
    }

    private ActionListener<ArrayList<ProvinceListEntry>> msgListHttpListener = new ActionListener<ArrayList<ProvinceListEntry>>() {

        @Override
        public void onSuccess(ArrayList<ProvinceListEntry> result) {
            dismissLoading();
            if(result!=null&&result.size()!=0) {
                // Each group adds all its cities in order, each tagged with the group name as
                // sortLetters. For example, groups of 3 and 2 cities give 5 rows, the first 3
                // tagged with the first group's name.
                for(int i =0;i<result.size();i++){
                    for(int j =0;j<result.get(i).cityList.size();j++){
                        SortModel sortModel = new SortModel();
                        sortModel.name = result.get(i).cityList.get(j).cityName;
                        sortModel.id = result.get(i).cityList.get(j).cityId;
                        sortModel.sortLetters=result.get(i).groupName;
                        SourceDateList.add(sortModel);
                    }
                }
                ctyListAdapter.setList(SourceDateList);
            }else{
                // A null or empty result leaves the list empty and only shows a toast.
                showToast("暂无城市");
            }
        }

        @Override
        public void onFailure(int resultCode, String error) {
            dismissLoading();
            showToast(error);
        }
    };
}
