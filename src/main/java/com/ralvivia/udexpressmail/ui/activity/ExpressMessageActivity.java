/*
 * Shows the signed-in member's express messages in a paged pull-to-refresh list. Resuming the
 * screen or pulling down requests page 1, and the response replaces the list; pulling up requests
 * the next page, and the response is appended. postMsg and msgListHttpListener share pageIndex and
 * isPullUp: postMsg fixes isPullUp before each request, and the listener uses it to choose between
 * clearing and appending and, on failure, to step pageIndex back. Tapping a message opens its
 * detail screen and sends a separate request carrying the message id, whose outcome is ignored.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ExpressMessageEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.MsgListAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 快递消息
 *
 */

public class ExpressMessageActivity extends TemplateActivity {

    private PullToRefreshListView pullList;

    private ProtocolManager protocolManager;
    /**
     * True while the request in flight is for a page after the first; set only in postMsg and read
     * by the response listener.
     */
    private boolean isPullUp = false;

    /**
     * One-based number of the last page requested.
     */
    private int pageIndex = 1;

    private MsgListAdapter msgListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expressmessage);
        protocolManager = getManager(ProtocolManager.class);

        initViews();
        // Only the first load shows the dialog: onResume, which runs right after onCreate, calls
        // postMsg(false), so later resumes reload silently.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen from page 1 and without the loading dialog.
        pageIndex = 1;
        postMsg(false);
    }

    private void initViews() {

        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.expressmessage_title));

        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);

        msgListAdapter = new MsgListAdapter(this);

        pullList = (PullToRefreshListView) findViewById(R.id.pull_msg_list);

        //设置列表数据
        pullList.setAdapter(msgListAdapter);
        pullList.getRefreshableView().setDividerHeight(0);
        pullList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));

        // 设置刷新监听
        pullList.setOnRefreshListener(pullListener);
        // Both pull directions start enabled; the listener narrows this to pull-down only once the
        // last page has arrived.
        pullList.setMode(PullToRefreshBase.Mode.BOTH);
        pullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clicked positions are one ahead of adapter indexes, hence position - 1; status
                // goes through Integer.parseInt, so a non-numeric status throws here before the
                // read request below is sent.
                redirect(AllExpressDetailActivity.class, "type", Integer.parseInt(msgListAdapter.getItem(position - 1).status), "id", msgListAdapter.getItem(position - 1).orderId);
                doReadMessage(msgListAdapter.getItem(position - 1).Id);
            }
        });
    }

    // 刷新监听
    private PullToRefreshBase.OnRefreshListener2<ListView> pullListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Resetting to page 1 makes postMsg clear isPullUp, so the response replaces the list
            // instead of appending.
            pageIndex = 1;
            postMsg(true);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            int size = msgListAdapter.getCount();
            // With nothing loaded there is no next page, so the pull indicator is closed without a
            // request.
            if (size == 0) {
                pullList.onRefreshComplete();
                return;
            }
            // For example, after pages 1 and 2 have loaded, this asks for page 3; if that fails,
            // onFailure steps back to 2.
            pageIndex++;
            postMsg(true);
        }

    };

    private void postMsg(boolean isShowLoding) {
        // Decided before the response arrives: page 1 gives false (replace), page 3 gives true
        // (append).
        isPullUp = (pageIndex > 1);
        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(msgListHttpListener);
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1019");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PAGEINDEX, pageIndex + "");
        protocolManager.submit(msgPostHttp);

        if (isShowLoding) {
            showLoading();
        }

    }

    /**
     * Both callbacks are empty, so the list is not refreshed to reflect the read state.
     */
    private void doReadMessage(String id) {
        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1021");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MSGTYPE, "1");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MSGID, id);
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        msgPostHttp.setActionListener(new ActionListener<Object>() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(int resultcode, String reason) {

            }
        });
        protocolManager.submit(msgPostHttp);
    }

    private ActionListener<ExpressMessageEntry> msgListHttpListener = new ActionListener<ExpressMessageEntry>() {
        @Override
        public void onSuccess(ExpressMessageEntry result) {
            dismissLoading();
            // Closes the pull indicator whichever gesture, or none, started the request.
            pullList.onRefreshComplete();
            if (!isPullUp) {
                msgListAdapter.clear();
                // The new list may have later pages again.
                pullList.setMode(PullToRefreshBase.Mode.BOTH);
            }
            if (result != null) {
                msgListAdapter.addItems(result.list);
            }
            // The end is reached when there is no result, the page is empty, or pageIndex equals
            // pageTotal by equals(); pull-up then stays off until a page-1 response restores both
            // modes.
            if ((result == null) || (result.list.size() == 0) || (result.pageIndex.equals(result.pageTotal))) {
                if (isPullUp) {
                    showToast("数据已全部加载");
                }
                pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            // Shows the empty-state panel instead of the list when nothing has been loaded.
            if (msgListAdapter.getCount() > 0) {
                pullList.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText("暂无消息");
                pullList.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(int resultcode, String reason) {
            dismissLoading();
            pullList.onRefreshComplete();
            // A failed later page is asked for again by the next pull-up.
            if (isPullUp) {
                // Undoes the increment from onPullUpToRefresh, so the next pull-up asks for the
                // same page again.
                pageIndex--;
            }
            String s = reason;

            if (TextUtils.isEmpty(s)) {
                s = "加载快递消息失败";
            }
            showToast(s);
        }
    };

}
