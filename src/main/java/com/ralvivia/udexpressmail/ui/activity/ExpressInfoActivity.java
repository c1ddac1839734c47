/*
 * Gathers the details of an express order (carrier, sender, recipient, goods type and weight,
 * agreement consent and a message) and sends them to the server as one request. Sender fields
 * start from values saved in SharedPreferences and are then replaced by the default address
 * fetched when the screen opens. Choices made on other screens reach this activity only through
 * broadcasts handled by infoReceiver, which updates the shared fields and redraws their views.
 * Goods type and weight share one popup: its list is loaded from the server for the current
 * popType and the popup appears only after that load succeeds. doOrder checks the required fields
 * in a fixed order and sends the order; on success it opens the order-success screen and closes
 * this one.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.OrderEntry;
import com.ralvivia.udexpressmail.entry.OtherAddressListEntry;
import com.ralvivia.udexpressmail.entry.WupinEntry;
import com.ralvivia.udexpressmail.manager.CacheManager;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.adapter.WuPinPopListAdapter;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Every order field below is written by the broadcast receiver, the popup listeners or the
 * default-address callback and read by doOrder, so the last writer's value is what gets sent.
 */
public class ExpressInfoActivity extends TemplateActivity implements View.OnClickListener {

	private ProtocolManager protocolManager;
	private WuPinPopListAdapter wuPinPopListAdapter;

	private TextView tvpopTitle;
	private CacheManager cacheManager;
	private PopupWindow pop = null;
	private PullToRefreshListView poppullList;
	private LinearLayout ly_popup;
	/**
	 * A second inflation of the same layout, separate from the content view set in onCreate; it is
	 * used only as the anchor for showing the popup.
	 */
	private View parentView;

	private String typeName;
	private String companyId;
	private String companyName;
	private String fromAddress;
	private String toAddress;
	/**
	 * The same value is also sent as the type id in getData, and it tells the popup listeners
	 * whether a pick goes to typeName or to weightName.
	 */
	private int popType = 1;// 1，表示物品类型。2，表示物品重量
	/**
	 * Agreement consent flag. It starts true, so an order can be placed without touching the
	 * checkbox, and each tap on tv_agree or im_xieyi flips it.
	 */
	private boolean isGrean = true;
	private String time;
	private String fromName;
	private String formPhone;
	private String toName;
	private String toPhone;
	private String toProvince;
	private String toCity;
	private String toDistrict;
	private String toDetail;
	private String formProvince;
	private String formCity;
	private String formQu;
	/**
	 * Last value picked in the popup list for each kind. The OK button copies it into typeName or
	 * weightName, and a carrier change resets both to "".
	 */
	private String typeNametemp;
	private String weightNametemp;
	private String formDetail;
	private String weightName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expressinfo);
		parentView = this.getLayoutInflater().inflate(R.layout.activity_expressinfo, null);
		protocolManager = getManager(ProtocolManager.class);
		cacheManager = getManager(CacheManager.class);
		companyName = getIntent().getStringExtra("companyName");
		companyId = getIntent().getStringExtra("companyId");
		// The carrier extras are optional; the carrier text is filled only when a non-empty name
		// was passed in.
		if (companyName != null && !companyName.equals("")) {
			setCompanyView();
		}
		// Sender fields are preloaded from preferences so the form shows a name and phone before
		// getMorenAdress answers. fromAddress is not built here, so the address text stays unset
		// until a later update.
		fromName = SharedPreferencesUtils.getMyAddressName(this);
		formPhone = SharedPreferencesUtils.getMyAddressPhone(this);
		formProvince = SharedPreferencesUtils.getMyAddressProvince(this);
		formCity = SharedPreferencesUtils.getMyAddressCity(this);
		formQu = SharedPreferencesUtils.getMyAddressQu(this);
		formDetail = SharedPreferencesUtils.getMyAddressDetail(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(AppUtils.EXPRESS_COMPANY_SELECT);
		intentFilter.addAction(AppUtils.EXPRESS_FROM_INFO);
		intentFilter.addAction(AppUtils.EXPRESS_TIME_INFO);
		intentFilter.addAction(AppUtils.EXPRESS_TO_INFO);
		// The receiver must be registered before any other screen is opened, since carrier,
		// sender, recipient and time choices arrive only as these four broadcast actions.
		registerReceiver(infoReceiver, intentFilter);
		// Order matters: initView reads the sender fields loaded above, initPop must run before
		// any tap on type or weight because onClick uses tvpopTitle, and getMorenAdress runs last
		// because its callback overwrites the sender fields.
		initView();
		initPop();
		getMorenAdress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate, so the receiver stops updating views once the
		// activity is gone.
		unregisterReceiver(infoReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 填充各控件的数据
	 */
	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle("填写快件信息");
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		findViewById(R.id.rl_kuaidigongsi).setOnClickListener(this);
		findViewById(R.id.rl_from).setOnClickListener(this);
		findViewById(R.id.rl_to_address).setOnClickListener(this);
		findViewById(R.id.rl_weight).setOnClickListener(this);
		findViewById(R.id.rl_type).setOnClickListener(this);
		findViewById(R.id.tv_xieyi).setOnClickListener(this);
		findViewById(R.id.btn_order).setOnClickListener(this);
		findViewById(R.id.im_xieyi).setOnClickListener(this);
		findViewById(R.id.tv_agree).setOnClickListener(this);
		// The placeholder hint is cleared only when a saved sender name exists; otherwise the hint
		// stays visible.
		if (!TextUtils.isEmpty(fromName)) {
			((TextView) findViewById(R.id.tv_from_name)).setHint("");
			((TextView) findViewById(R.id.tv_from_name)).setText(fromName);
		}
		if (!TextUtils.isEmpty(formPhone)) {
			((TextView) findViewById(R.id.tv_from_phone)).setText(formPhone);
		}

	}

	/**
	 * 物品类型、重量选择弹出框
	 */
	private void initPop() {
		pop = new PopupWindow(this);

		View popview = getLayoutInflater().inflate(R.layout.wupin_pop, null);

		ly_popup = (LinearLayout) popview.findViewById(R.id.ly_pop);

		pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A non-null background drawable lets the focusable popup close on a touch outside it or
		// on the back key.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(popview);
		tvpopTitle = (TextView) popview.findViewById(R.id.tv_title);
		ImageView cannelTv = (ImageView) popview.findViewById(R.id.iv_cannel);
		cannelTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ly_popup.clearAnimation();
				pop.dismiss();
			}
		});
		ImageView okiv = (ImageView) popview.findViewById(R.id.iv_ok);
		okiv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Commits the temporary pick for the current popType. A list tap already sets both
				// the temp and the real value, so OK re-applies the last pick; before any pick the
				// temp is unset and the field text is cleared.
				if (popType == 1) {
					typeName = typeNametemp;
					setTypeView();
				} else {
					weightName = weightNametemp;
					setWeightView();
				}
				// The animation is cleared before dismissing so the next show can start it again
				// from the beginning.
				ly_popup.clearAnimation();
				pop.dismiss();
			}
		});

		wuPinPopListAdapter = new WuPinPopListAdapter(this);
		poppullList = (PullToRefreshListView) popview.findViewById(R.id.pop_list);
		poppullList.setAdapter(wuPinPopListAdapter);
		poppullList.getRefreshableView().setDividerHeight(0);
		poppullList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Pull-to-refresh is turned off; the widget serves only as a plain list.
		poppullList.setMode(PullToRefreshBase.Mode.DISABLED);
		poppullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (popType == 1) {
					// Positions are read minus one because the pull-to-refresh list places a
					// header row before the adapter items. For example, tapping the first item
					// gives position 1, which reads adapter item 0.
					typeName = wuPinPopListAdapter.getItem(position - 1);
					typeNametemp = typeName;
					setTypeView();
				} else {
					weightName = wuPinPopListAdapter.getItem(position - 1);
					weightNametemp = weightName;
					setWeightView();
				}
				// The adapter marks the picked name and redraws, then the popup closes straight
				// away without waiting for OK.
				wuPinPopListAdapter.setSelectName(wuPinPopListAdapter.getItem(position - 1));
				wuPinPopListAdapter.notifyDataSetChanged();
				ly_popup.clearAnimation();
				pop.dismiss();
			}
		});

	}

	/**
	 * 填充快递公司信息
	 */
	private void setCompanyView() {
		((TextView) findViewById(R.id.tv_company)).setText(companyName);
	}

	/**
	 * 填充寄件人信息
	 */
	private void setFromInfoView() {
		// The placeholder hint is hidden once real sender data is shown.
		findViewById(R.id.tv_from_hit).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_from_name)).setText(fromName);
		((TextView) findViewById(R.id.tv_from_phone)).setText(formPhone);
		((TextView) findViewById(R.id.tv_from_dizhi)).setText(fromAddress);
	}

	/**
	 * 填充收件人信息
	 */
	private void setToInfoView() {
		findViewById(R.id.tv_to_hit).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_to_name)).setText(toName);
		((TextView) findViewById(R.id.tv_to_phone)).setText(toPhone);
		((TextView) findViewById(R.id.tv_to_dizhi)).setText(toAddress);
	}

	/**
	 * 填充物品类型信息
	 */
	private void setTypeView() {
		((TextView) findViewById(R.id.tv_type)).setText(typeName);
	}

	/**
	 * 填充物品重量信息
	 */
	private void setWeightView() {
		((TextView) findViewById(R.id.tv_weight)).setText(weightName);
	}

	private void setTimeView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_agree:
			case R.id.im_xieyi:
				// Toggles consent and swaps the checkbox icon to match; doOrder refuses to send
				// while this flag is false.
				isGrean = isGrean ? false : true;
				if (isGrean) {
					((ImageView) findViewById(R.id.im_xieyi)).setImageResource(R.drawable.icon_zc_ty_xz);
				} else {
					((ImageView) findViewById(R.id.im_xieyi)).setImageResource(R.drawable.icon_zc_ty_wx);
				}
				break;
			case R.id.tv_xieyi:
				redirect(WebViewActivity.class, "title", "U递用户协议", "url", ParamsKeyConstant.KEY_YHXY_URL);
				break;
			// No activity result is read here; the carrier, sender and recipient fields change
			// only through infoReceiver.
			case R.id.rl_kuaidigongsi:
				redirect(ExpressCompanyActivity.class, "type", 2);
				break;
			case R.id.rl_from:
				// The same address screen serves both roles: type 1 opens it for the sender
				// (rl_from) and type 2 for the recipient (rl_to_address).
				redirect(AddressActivity.class, "type", 1, "intype", 2);
				break;
			case R.id.rl_to_address:
				redirect(AddressActivity.class, "type", 2, "intype", 2);
				break;
			case R.id.rl_type:
				// popType has to be set before getData, because the request sends it as the type
				// id and the popup listeners read it when a choice is made.
				popType = 1;
				tvpopTitle.setText("物品类型");
				getData();
				break;
			case R.id.rl_weight:
				popType = 2;
				tvpopTitle.setText("物品重量");
				getData();
				break;
			case R.id.btn_order:
				doOrder();
				break;
			default:
				break;
		}
	}

	/**
	 * 服务端请求物品类型重量数据
	 */
	private void getData() {
		// Loads the list for the current popType and the selected carrier using business type
		// "1023". The popup opens only in onSuccess; on failure a toast shows the server error, or
		// a default message when the error is empty.
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1023");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERID, companyId);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_TYPEID, popType + "");
		msgPostHttp.setActionListener(new ActionListener<WupinEntry>() {

			@Override
			public void onSuccess(WupinEntry result) {
				dismissLoading();
				// The adapter is cleared before the new list is set, so type and weight entries
				// never mix in the shared list.
				wuPinPopListAdapter.clear();
				wuPinPopListAdapter.setList(result.list);
				ly_popup.startAnimation(AnimationUtils.loadAnimation(ExpressInfoActivity.this, R.anim.in));
				pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			}

			@Override
			public void onFailure(int resultCode, String error) {
				dismissLoading();
				showToast(TextUtils.isEmpty(error) ? "加载失败" : error);
			}
		});
		protocolManager.submit(msgPostHttp);
		showLoading();
	}

	/**
	 * 访问服务端，下订单
	 */
	private void doOrder() {
		// The checks run in a fixed order (consent, sender name, recipient address, type, weight)
		// and only the first failure is shown. For example, with no sender and no type chosen,
		// only the sender message appears.
		if (!isGrean) {
			showToast("请同意U递用户协议！");
		} else {
			String content = ((EditText) findViewById(R.id.et_liuyan)).getText().toString();
			if(TextUtils.isEmpty(content)){
				content="";
			}
			if (TextUtils.isEmpty(fromName)) {
				showToast("请选择寄件人信息");
			}else if (TextUtils.isEmpty(toAddress)) {
				showToast("请选择收件人地址");
			}else if (TextUtils.isEmpty(typeName)) {
				showToast("请选择物品类别");
			}else if (TextUtils.isEmpty(weightName)) {
				showToast("请选择物品重量");
			}else{
				// Business type "1028" carries the whole order: the user id from preferences, the
				// goods type and weight, the sender and recipient fields as currently stored, and
				// the message text.
				HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1028");
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_PROVIDERID, companyId);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_GOODTYPE, typeName);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_GOODWEIGHT, weightName);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_POSTMOBILENO, formPhone);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_POSTNAME, fromName);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_POSTPROVINCE, formProvince);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_POSTMUNICIPAL, formCity);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_POSTCOUNTY, formQu);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_POSTDETAIL, formDetail);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ACCEPTANCEMOBILENO, toPhone);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ACCEPTANCENAME, toName);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ACCETANCEPROVINCE, toProvince);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ACCETANCEMUNICIPAL, toCity);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ACCEPTANCECOUNTY, toDistrict);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ACCEPTANCEDETAIL, toDetail);
				msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_COMMENTS, content);
				msgPostHttp.setActionListener(new ActionListener<OrderEntry>() {

					@Override
					public void onSuccess(OrderEntry result) {
						dismissLoading();
						showToast("下单成功");
						// The returned order is handed to the success screen, and this form is
						// then closed so the back key does not return to it.
						redirect(OrderSuceessActivity.class, "orderEntry", result);
						finish();
					}

					@Override
					public void onFailure(int resultCode, String error) {
						dismissLoading();
						showToast(TextUtils.isEmpty(error) ? "下单失败" : error);
					}
				});
				protocolManager.submit(msgPostHttp);
				showLoading();
			}
		}
	}

	/**
	 * 获取默认地址数据
	 */
	private void getMorenAdress() {
		// Fetches the member's default address with business type "1056". Failure is ignored on
		// purpose, so the values loaded from preferences stay in place.
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1056");
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
		msgPostHttp.setActionListener(new ActionListener<OtherAddressListEntry>() {

			@Override
			public void onSuccess(OtherAddressListEntry result) {
				fromName = result.name;
				formPhone = result.mobileNo;
				formProvince = result.province;
				formCity = result.municipal;
				formQu = result.county;
				formDetail = result.detail;
				// The parts are joined with no separators. For example, a province "P", city "C",
				// district "D" and detail "X" give the address "PCDX".
				fromAddress = formProvince + formCity + formQu + formDetail;
				setFromInfoView();
			}

			@Override
			public void onFailure(int resultCode, String error) {
			}
		});
		protocolManager.submit(msgPostHttp);

	}

	private BroadcastReceiver infoReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// A new carrier clears type, weight and both temp values, because getData loads those
			// lists per companyId and earlier picks may not apply to the new carrier.
			if (action.equals(AppUtils.EXPRESS_COMPANY_SELECT)) {
				companyName = intent.getStringExtra("companyName");
				companyId = intent.getStringExtra("companyId");
				typeName="";
				weightName="";
				typeNametemp="";
				weightNametemp="";
				setCompanyView();
				setTypeView();
				setWeightView();
			} else if (action.equals(AppUtils.EXPRESS_FROM_INFO)) {
				// The sender extras use the same field names as this activity, and the joined
				// address is rebuilt the same way as in the default-address callback.
				fromName = intent.getStringExtra("fromName");
				formPhone = intent.getStringExtra("formPhone");
				formProvince = intent.getStringExtra("formProvince");
				formCity = intent.getStringExtra("formCity");
				formQu = intent.getStringExtra("formQu");
				formDetail = intent.getStringExtra("formDetail");
				fromAddress = formProvince + formCity + formQu + formDetail;
				setFromInfoView();
			} else if (action.equals(AppUtils.EXPRESS_TO_INFO)) {
				// Recipient data arrives only through this broadcast; the recipient fields have no
				// other source.
				toName = intent.getStringExtra("toName");
				toPhone = intent.getStringExtra("toPhone");
				toProvince = intent.getStringExtra("toProvince");
				toCity = intent.getStringExtra("toCity");
				toDistrict = intent.getStringExtra("toDistrict");
				toDetail = intent.getStringExtra("toDetail");
				toAddress = toProvince + toCity + toDistrict + toDetail;
				setToInfoView();
			} else if (action.equals(AppUtils.EXPRESS_TIME_INFO)) {
				time = intent.getStringExtra("time");
				setTimeView();
			}

		}
	};

}
