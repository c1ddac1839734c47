/*
 * Lists the member's payment codes from the server one page at a time. When opened with type 2, it
 * also pays an order with a code the user taps. postMsg builds the list request from the shared
 * pageIndex, search and isPullUp fields. msgListHttpListener reads isPullUp to decide whether a
 * response replaces the rows or is appended, and whether a failure rolls the page back. Pull
 * gestures and the enter-key search reset or advance pageIndex before calling postMsg. A row tap
 * stores orderid and payCode and opens a confirmation popup, whose OK button calls zhifu to send
 * them.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.AllExpressDetailEntry;
import com.ralvivia.udexpressmail.entry.ZhiFMBaseEntry;
import com.ralvivia.udexpressmail.manager.AppManager;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.ZhifumaAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyZhiFuMaActivity extends TemplateActivity {

    private ProtocolManager protocolManager;

    private PullToRefreshListView pullList;
    private ZhifumaAdapter zhifumaAdapter;
    /**
     * Recomputed by each postMsg call before the request goes out, so the shared listener always
     * judges the response by the page that was just asked for.
     */
    private boolean isPullUp = false;
    /**
     * One-based page number sent with each list request; 1 means a fresh list.
     */
    private int pageIndex = 1;
    /**
     * Any value other than 2 leaves row taps with no effect.
     */
    private int mType = 1;
    /**
     * Sent as the search parameter on every list request; it stays empty until the user presses
     * enter in the search field, and it is kept for later pages and pull-down reloads.
     */
    private String search = "";

    private PopupWindow pop = null;
    private LinearLayout ly_popup;
    private TextView tVqian, tvKuaidi, tvNum;
    /**
     * Filled from the tapped row and read by zhifu when OK is pressed in the popup.
     */
    private String orderid = "";
    private String payCode = "";
    /**
     * Used only as the anchor view passed to showAtLocation when the popup is shown.
     */
    private View parentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_myzfm);
	protocolManager = getManager(ProtocolManager.class);
	parentView = getLayoutInflater().inflate(R.layout.activity_tixian, null);
	// The order detail opens this screen with "type" 2 to pay with a code.
	mType = getIntent().getIntExtra("type", 1);
	initViews();
	// The first load asks for page 1 with an empty search.
	postMsg();
    }

    private void initViews() {
	mTitleBar.setBackgroundResource(R.color.title_bg_color);
	mTitleBar.setTitle(getResources().getString(R.string.zhifuma_title));
	mTitleBar.addItem(new BackItem(MyZhiFuMaActivity.this,
		new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
			finish();
		    }
		}), TitleBar.SIDE_TYPE.LEFT);
	zhifumaAdapter = new ZhifumaAdapter(this);
	pullList = (PullToRefreshListView) findViewById(R.id.pull_msg_list);
	pullList.setAdapter(zhifumaAdapter);
	pullList.getRefreshableView().setDividerHeight(0);
	pullList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
	pullList.setOnRefreshListener(pullListener);
	// Both gestures start enabled; the success listener narrows this to pull-down only once the
	// last page has arrived.
	pullList.setMode(PullToRefreshBase.Mode.BOTH);
	pullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> adapterView, View view,
		    int i, long l) {
		if (mType == 2) {
		    // The pull-to-refresh list counts one header row before the adapter's items.
		    i = i - 1;
		    tVqian.setText(zhifumaAdapter.getItem(i).amount);
		    tvNum.setText(zhifumaAdapter.getItem(i).couponNum);
		    // A couponOwner of exactly "1" selects the first carrier label and colour; null or any
		    // other value selects the second.
		    if (zhifumaAdapter.getItem(i).couponOwner != null && zhifumaAdapter.getItem(i).couponOwner.equals("1")) {
			tvKuaidi.setText("德邦");
			tvKuaidi.setBackgroundResource(R.color.debang_text);
		    } else {
			tvKuaidi.setText("顺丰");
			tvKuaidi.setBackgroundResource(R.color.shufeng_text);
		    }
		    orderid = zhifumaAdapter.getItem(i).orderId;
		    payCode = zhifumaAdapter.getItem(i).couponNum;
		    ly_popup.startAnimation(AnimationUtils
			    .loadAnimation(MyZhiFuMaActivity.this, R.anim.in));
		    pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
		}
	    }
	});
	findViewById(R.id.et_search).setOnKeyListener(new View.OnKeyListener() {

	    @Override
	    public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-up of enter is acted on, so one key press starts one search; returning true
		// consumes it and other keys pass through.
		if (keyCode == KeyEvent.KEYCODE_ENTER
			&& event.getAction() == KeyEvent.ACTION_UP) {
		    search = ((EditText) findViewById(R.id.et_search)).getText()
			    .toString();
		    // a new search starts again from the first page
		    pageIndex = 1;
		    postMsg();
		    return true;
		} else {
		    return false;
		}
	    }
	});
	pop = new PopupWindow(this);
	View popview = getLayoutInflater().inflate(R.layout.pop_zhifuma, null);
	ly_popup = (LinearLayout) popview.findViewById(R.id.rl_popup);
	pop.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
	pop.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
	// A non-null background is what lets the outside-touchable and focusable settings dismiss the
	// popup on a touch outside it or on back.
	pop.setBackgroundDrawable(new BitmapDrawable());
	pop.setFocusable(true);
	pop.setOutsideTouchable(true);
	pop.setContentView(popview);
	ImageView cannel = (ImageView) popview.findViewById(R.id.iv_cannel);
	cannel.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		ly_popup.clearAnimation();
		pop.dismiss();
	    }
	});

	Button ok = (Button) popview.findViewById(R.id.btn_ok);
	ok.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// The payment request is only submitted here and its answer arrives later in zhifu's
		// listener, so the popup can be dismissed at once.
		zhifu();
		ly_popup.clearAnimation();
		pop.dismiss();
	    }
	});
	tVqian = (TextView) popview.findViewById(R.id.tv_money);
	tvNum = (TextView) popview.findViewById(R.id.tv_num);
	tvKuaidi = (TextView) popview.findViewById(R.id.tv_kuaidi);
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> pullListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	    pageIndex = 1;
	    postMsg();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	    int size = zhifumaAdapter.getCount();
	    // With no rows there is no next page to ask for, so the pull-up only ends its refresh
	    // animation and pageIndex stays unchanged.
	    if (size == 0) {
		pullList.onRefreshComplete();
	    } else {
		pageIndex++;
		postMsg();
	    }
	}

    };

    private void postMsg() {
	// For example, pageIndex 3 gives true, so the response is appended; pageIndex 1 gives false,
	// so it replaces the list.
	isPullUp = pageIndex > 1;

	HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
	msgPostHttp.setActionListener(msgListHttpListener);

	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1040");
	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_SEARCH, search);
	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,
		SharedPreferencesUtils.getUserID(getApplicationContext()));
	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PAGENUM, pageIndex
		+ "");
	// The response is delivered to msgListHttpListener, which dismisses the loading indicator
	// shown just after.
	protocolManager.submit(msgPostHttp);
	showLoading();
    }

    private ActionListener<ZhiFMBaseEntry> msgListHttpListener = new ActionListener<ZhiFMBaseEntry>() {
	@Override
	public void onSuccess(ZhiFMBaseEntry result) {
	    dismissLoading();
	    pullList.onRefreshComplete();
	    // A first-page result replaces the old rows and, as the new list may have later pages, turns
	    // pull-up back on. Later pages are added after them.
	    if (!isPullUp) {
		zhifumaAdapter.clear();
		pullList.setMode(PullToRefreshBase.Mode.BOTH);
	    }
	    if (result != null) {
		zhifumaAdapter.addItems(result.list);
	    }
	    // The list counts as complete on a null result, an empty page, or when pageIndex equals
	    // pageTotal, for example both "3"; pull-up is then switched off, and the toast appears
	    // only when a later page was being loaded.
	    if (result == null || result.list.size() == 0
		    || result.pageIndex.equals(result.pageTotal)) {
		if (isPullUp) {
		    showToast("数据已全部加载");
		}
		pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

	    }
	    // After the rows are updated, an empty adapter swaps the list for the no-data view, and
	    // any rows bring the list back.
	    if (zhifumaAdapter.getCount() <= 0) {
		rl_nodata.setVisibility(View.VISIBLE);
		tv_nodata.setText("暂无优惠券");
		pullList.setVisibility(View.GONE);
	    } else {
		rl_nodata.setVisibility(View.GONE);
		pullList.setVisibility(View.VISIBLE);
	    }
	}

	@Override
	public void onFailure(int resultCode, String error) {
	    dismissLoading();
	    // On failure the rows already shown stay unchanged, and a failed later page is asked for again.
	    pullList.onRefreshComplete();
	    if (isPullUp) {
		// For example, if page 3 fails, pageIndex goes back to 2, so the next pull-up requests 3
		// again.
		pageIndex--;
	    }
	    showToast(TextUtils.isEmpty(error) ? "加载我的优惠券失败" : error);
	}
    };

    /**
     * Sends the stored orderid and payCode with the member id and current page number. On success
     * it opens PaySuccessActivity with the returned order id and type 1, then asks AppManager to
     * finish all activities; on failure it shows the server's message or a default text.
     */
    private void zhifu() {
	HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
	msgPostHttp
		.setActionListener(new ActionListener<AllExpressDetailEntry>() {
		    @Override
		    public void onSuccess(AllExpressDetailEntry result) {
			dismissLoading();
			redirect(PaySuccessActivity.class, "orderid",
				result.orderId, "type", 1);
			AppManager.getAppManager().finishAllActivity();
		    }

		    @Override
		    public void onFailure(int resultCode, String error) {
			dismissLoading();
			showToast(TextUtils.isEmpty(error) ? "支付失败" : error);
		    }
		});

	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1033");
	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ORDERID, orderid);
	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PAYCODE, payCode);
	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,
		SharedPreferencesUtils.getUserID(getApplicationContext()));
	msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PAGENUM, pageIndex
		+ "");
	protocolManager.submit(msgPostHttp);
	showLoading();
    }

}
