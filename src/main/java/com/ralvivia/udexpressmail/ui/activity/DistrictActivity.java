/*
 * Shows the districts of one city and reports the pick by broadcast rather than as an activity
 * result. It reuses the city layout and adapter, and sends the same request as CityActivity but
 * with city type 3 and the city id received as "pid". Tapping a row broadcasts "GET_PROVINCE_CITY"
 * with the province, the city and the chosen district name under "quyue", then finishes.
 * CityActivity's receiver for that action then closes that screen as well.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.Intent;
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

public class DistrictActivity extends TemplateActivity {

    private ProtocolManager         protocolManager;
    private ListView                listView;
    private CityListAdapter         ctyListAdapter;
    private ArrayList<SortModel>    SourceDateList = new ArrayList<SortModel>();

    /**
     * All three come from the intent sent by CityActivity. Province and city are only passed on in
     * the broadcast, and pid is used only in the request.
     */
    private String city = "";
    private String province ="";
    private String pid ="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as CityActivity, so the list is found by the id list_city here too.
        setContentView(R.layout.activity_city);
        protocolManager = getManager(ProtocolManager.class);
        city = getIntent().getStringExtra("city");
        province = getIntent().getStringExtra("province");
        pid = getIntent().getStringExtra("pid");
        initViews();
        postMsg();
    }

    private void initViews() {
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.district_title));
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);
        ctyListAdapter = new CityListAdapter(this);
        listView = (ListView) findViewById(R.id.list_city);
        listView.setAdapter(ctyListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Implicit broadcast identified only by its action name; any receiver registered
                // for this action gets the three extras.
                Intent itent = new Intent("GET_PROVINCE_CITY");
                itent.putExtra("province", province);
                itent.putExtra("city", city);
                itent.putExtra("quyue", SourceDateList.get(position).name);
                sendBroadcast(itent);
                // Finishing here, together with CityActivity's receiver, removes both pick
                // screens.
                finish();
            }
        });
    }

    private void postMsg() {
        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(msgListHttpListener);
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1014");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERTYPE,"2");
        // City type 3 (2 in CityActivity) with the parent city's id as pid.
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_CITYTYPE,"3");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PID,pid);
        protocolManager.submit(msgPostHttp);
        showLoading();
    }

    private ActionListener<ArrayList<ProvinceListEntry>> msgListHttpListener = new ActionListener<ArrayList<ProvinceListEntry>>() {

        @Override
        public void onSuccess(ArrayList<ProvinceListEntry> result) {
            dismissLoading();
            // Same flattening as in CityActivity: each group's entries are added in order and
            // tagged with the group name. A null or empty result only shows a toast.
            if (result != null && result.size() != 0) {
                for (int i = 0; i < result.size(); i++) {
                    for (int j = 0; j < result.get(i).cityList.size(); j++) {
                        SortModel sortModel = new SortModel();
                        sortModel.name = result.get(i).cityList.get(j).cityName;
                        sortModel.id = result.get(i).cityList.get(j).cityId;
                        sortModel.sortLetters=result.get(i).groupName;
                        SourceDateList.add(sortModel);
                    }
                }
                // The adapter gets the same list the click handler indexes, so a row's position
                // selects its SourceDateList entry.
                ctyListAdapter.setList(SourceDateList);
            } else {
                showToast("暂无区县");
            }
        }

        @Override
        public void onFailure(int resultCode, String error) {
            // The error text is shown as given, with no fallback message, unlike the change
            // screens.
            dismissLoading();
            showToast(error);
        }
    };
}
