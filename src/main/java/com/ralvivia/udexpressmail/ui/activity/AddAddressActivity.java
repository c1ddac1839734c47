/*
 * Adds or edits a delivery address, in a mode taken from the "type" extra: 1 and 2 add an address,
 * and 3 and 4 edit one with the form prefilled from extras. Only modes 1 and 3 show the
 * default-address checkbox. Province, city and district can come from the edit extras, a location
 * fix from the Baidu LocationClient, or a GET_PROVINCE_CITY broadcast after the region picker.
 * Each source writes the shared province/city/quyu fields, and onSave sends them. The phone can be
 * picked from contacts through onActivityResult. The receiver is registered in onCreate and
 * unregistered in onDestroy, and the location client, if created, is stopped there too.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 添加地址
 */
public class AddAddressActivity extends TemplateActivity implements View.OnClickListener{

	// 通信管理
	private ProtocolManager protocolManager;
	
	// 请求通讯录返回请求码
	private static final Integer REQUEST_CODE_CONTACT = 11;

	// 广播接收器
	private GetCityReceiver getCityReceiver;
	
	//上一个页面的跳转类型
	private int mType = 1;
	
	/**
	 * Created lazily by initLocation on the first GPS tap and null until then, which onDestroy
	 * checks.
	 */
	LocationClient mLocClient;
	
	/**
	 * Created with the activity but attached to the client only when initLocation first builds it.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();

	//姓名
	private String name = "";
	//id
	private String id = "";
	//详细地址
	private String detail = "";
	//手机号码
	private String phone = "";
	
	//省,市，区
	private String province = "";
	/**
	 * Whichever source fired last wins. onSave sends these fields as they stand and does not parse
	 * them back from the tv_ssq text.
	 */
	private String city = "";
	private String quyu = "";
	
	/**
	 * Seeded from the "isMoren" extra only in mode 3. Every other mode starts unchecked.
	 */
	private boolean isCheck = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addaddress);
		protocolManager = getManager(ProtocolManager.class);
		// Defaults to 1, an add, when the extra is absent.
		mType = getIntent().getIntExtra("type", 1);
		if( mType == 3){//修改自己地址
			isCheck = getIntent().getBooleanExtra("isMoren", false);
		}
		// Registered before the picker can be opened, so its broadcast is received while this page
		// exists.
		registerGetCityReceiver();
		initView();
	}
	
	@Override
	protected void onDestroy() {
		if(getCityReceiver != null){
			unregisterReceiver(getCityReceiver);
		}
		if(mLocClient != null){
			mLocClient.stop();
		}
		// Cleanup runs before super.onDestroy.
		super.onDestroy();
	}

	// 注册广播
	public void registerGetCityReceiver() {
		getCityReceiver = new GetCityReceiver();
		IntentFilter filter = new IntentFilter();
		// Only this action is delivered, and the receiver checks it again before reading extras.
		filter.addAction("GET_PROVINCE_CITY");
		registerReceiver(getCityReceiver, filter);
	}
	
	/**
	 * 初始化页面
	 */
	@SuppressWarnings("deprecation")
	private void initView() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.add_address));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppUtils.hideInput(AddAddressActivity.this);
				// The edit modes 3 and 4 ask before discarding changes, and only the single
				// listener passed finishes the page. The add modes close at once.
				if(mType == 3 || mType ==4){
					showAlterDialog("", "确认放弃此次编辑吗？", "离开此页", "继续编辑",
							new View.OnClickListener[] { new View.OnClickListener() {
								public void onClick(View v) {
									finish();
								}
							},
					});
				}else{
					finish();
				}
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		// Modes 1 and 2 only relabel, while 3 and 4 also prefill. Any other value keeps the title
		// set above and the button text from the layout.
		switch(mType){
		case 1:
			mTitleBar.setTitle(getResources().getString(R.string.add_address));
			((Button)findViewById(R.id.btn_save)).setText("保存地址");
			break;
		case 2:
			mTitleBar.setTitle(getResources().getString(R.string.add_address));
			((Button)findViewById(R.id.btn_save)).setText("保存地址");
			break;
		case 3:
			mTitleBar.setTitle(getResources().getString(R.string.change_address));
			((Button)findViewById(R.id.btn_save)).setText("修改地址");
			// These fields are also what onSave sends, so an unchanged region and the address id
			// go back as received.
			name = getIntent().getStringExtra("name");
			id = getIntent().getStringExtra("id");
			detail = getIntent().getStringExtra("detail");
			phone = getIntent().getStringExtra("phone");
			province = getIntent().getStringExtra("province");
			quyu = getIntent().getStringExtra("quyu");
			city = getIntent().getStringExtra("city");
			((EditText)findViewById(R.id.et_name)).setText(name);
			((EditText)findViewById(R.id.et_phone)).setText(phone);
			((TextView) findViewById(R.id.tv_ssq)).setText(province+" "+city+" "+quyu);
			((EditText)findViewById(R.id.et_address_detail)).setText(detail);
			break;
		case 4:
			mTitleBar.setTitle(getResources().getString(R.string.change_address));
			((Button)findViewById(R.id.btn_save)).setText("修改地址");
			name = getIntent().getStringExtra("name");
			id = getIntent().getStringExtra("id");
			detail = getIntent().getStringExtra("detail");
			phone = getIntent().getStringExtra("phone");
			province = getIntent().getStringExtra("province");
			quyu = getIntent().getStringExtra("quyu");
			city = getIntent().getStringExtra("city");
			((EditText)findViewById(R.id.et_name)).setText(name);
			((EditText)findViewById(R.id.et_phone)).setText(phone);
			((TextView) findViewById(R.id.tv_ssq)).setText(province+" "+city+" "+quyu);
			((EditText)findViewById(R.id.et_address_detail)).setText(detail);
			break;
		}
		// Modes 2 and 4 hide the checkbox, but onSave still reads its state into isDefault.
		if(mType == 1 || mType == 3){
			findViewById(R.id.tv_set).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_check).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.tv_set).setVisibility(View.GONE);
			findViewById(R.id.rl_check).setVisibility(View.GONE);
		}
		((CheckBox)findViewById(R.id.check_set)).setChecked(isCheck); 
		findViewById(R.id.check_set).setOnClickListener(this);
		findViewById(R.id.tv_txl).setOnClickListener(this);
		findViewById(R.id.tv_ssq).setOnClickListener(this);
		findViewById(R.id.iv_gps).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);
	}
	

	private void initLocation(){
		// The client is built and configured once. Later GPS taps only call start again.
		if(mLocClient == null){
			mLocClient = new LocationClient(this);
			mLocClient.registerLocationListener(myListener); // 注册监听函数
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
			option.setCoorType("gcj02");// 返回gcj02坐标系的定位结果
			int span = 1000;
			// Results could arrive every 1000 ms, but the listener stops the client after the
			// first non-null location, so one tap normally yields one update.
			option.setScanSpan(span);// 设置发起定位请求的间隔时间为1000ms
			option.setIsNeedAddress(true);
			option.setOpenGps(true);// 使用gps
			option.setLocationNotify(true);// 设置是否当gps有效时按照1S/1次频率输出GPS结果
			option.setIgnoreKillProcess(true);// 设置在stop的时候不杀死定位进程
			mLocClient.setLocOption(option);
			
		}
		// Runs on every GPS tap, which restarts a client the listener has already stopped.
		mLocClient.start();
		
	}
	
	/**
	 * 监听函数，有新位置的时候，把省市区显示到屏幕中并停止定位
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null result is ignored and the client keeps running until a real fix arrives.
			if (location != null) {
				((TextView) findViewById(R.id.tv_ssq)).setText(location.getProvince()+" "+location.getCity()+" "+location.getDistrict());
				province = location.getProvince();
				city = location.getCity();
				quyu = location.getDistrict();
				// Stopping here makes the GPS button a one-shot lookup.
				mLocClient.stop();
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * 广播接收器
	 */
	public class GetCityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("GET_PROVINCE_CITY".equals(action)) {
				province = intent.getStringExtra("province");
				city = intent.getStringExtra("city");
				// The district is read under the key "quyue". The edit extras use "quyu".
				quyu = intent.getStringExtra("quyue");
				((TextView) findViewById(R.id.tv_ssq)).setText(province+" "+city+" "+quyu);
			}
		}
	}
	
	
	@SuppressWarnings("deprecation")
	public void onBackPressed() {
		AppUtils.hideInput(AddAddressActivity.this);
		// Same confirm-before-discard rule as the title bar's back item.
		if(mType == 3 || mType ==4){
			showAlterDialog("", "确认放弃此次编辑吗？", "离开此页", "继续编辑",
					new View.OnClickListener[] { new View.OnClickListener() {
						public void onClick(View v) {
							finish();
						}
					},
			});
		}else{
			finish();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 选择联系人处理
		if ((resultCode == RESULT_OK) && (data != null)) {
			if (requestCode == REQUEST_CODE_CONTACT) {
				setContact(data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setContact(Intent data) {
		Cursor cursor = null;
		try {
			String contactName = null;
			String contactPhoneNum = null;
			String contactNumID = null;
			ArrayList<String> phoneString = new ArrayList<String>();
			Uri uri = data.getData(); // 获取联系人信息
			ContentResolver contentResolver = getContentResolver();
			// The first query on the picked contact URI yields only the display name and _id. That
			// cursor is closed before it is reused for the phone query.
			cursor = contentResolver.query(uri, null,
					null, null, null);
			cursor.moveToFirst();
			contactName = cursor.getString(cursor
					.getColumnIndex("display_name"));// 获取联系人姓名；
			contactNumID = cursor.getString(cursor
					.getColumnIndex("_id"));// 获取联系人的_id字段，在后面根据id去查找该联系人的信息
			cursor.close();

			cursor = contentResolver
					.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null, "contact_id = " + contactNumID, null, null);// Phone.CONTENT_URI
																				// 这里调用的是Phone这个关于data表的类，查询的也是data表
			cursor.moveToFirst();
			do {
				contactPhoneNum = cursor.getString(cursor
						.getColumnIndex("data1"));// 一个联系人可能有多个电话号码
				if (!TextUtils.isEmpty(contactPhoneNum)) {
					contactPhoneNum = AppUtils
							.formatNumber(contactPhoneNum);
					phoneString.add(contactPhoneNum);
				}
			} while (cursor.moveToNext());
			((EditText)findViewById(R.id.et_phone)).setText(phoneString.get(0));
		} catch (Exception e) {
			// Any failure here, such as an empty cursor, is only logged, and the phone field keeps
			// its prior text.
			e.printStackTrace();
		} finally {
			// Closes the second cursor. The first was closed explicitly before reassignment.
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_txl:
			Intent skipIntent = new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI);
			// The result returns through onActivityResult with this request code.
			startActivityForResult(skipIntent, REQUEST_CODE_CONTACT);
			break;
		case R.id.iv_gps:
			initLocation();
			break;
		case R.id.tv_ssq:
			// The picked region comes back as a GET_PROVINCE_CITY broadcast, not as an activity
			// result.
			redirect(ProvinceActivity.class);
			break;
		case R.id.rl_check:
			isCheck = ((CheckBox)findViewById(R.id.check_set)).isChecked();
			((CheckBox)findViewById(R.id.check_set)).setChecked(!isCheck); 
			break;
		case R.id.btn_save:
			onSave();
			break;
		default:
			break;
		}
	}

	/**
	 * 保存资料
	 */
	private void onSave() {
		// Checks run in order: name, phone (empty, then AppUtils.isPhoneNum), region text, detail.
		// The first failure shows a toast and returns before any request is built.
		name = ((EditText) findViewById(R.id.et_name))
				.getText().toString();
		phone = ((EditText) findViewById(R.id.et_phone))
				.getText().toString();
		String ssq_text = ((TextView) findViewById(R.id.tv_ssq))
				.getText().toString();
		detail = ((EditText) findViewById(R.id.et_address_detail))
				.getText().toString();
		if (TextUtils.isEmpty(name)) {
			showToast("请填写姓名");
			return;
		}
		if (TextUtils.isEmpty(phone)) {
			showToast("请填写手机号");
			return;
		}else {
			if(!AppUtils.isPhoneNum(phone)){
				showToast("请填写正确的手机号");
				return;
			}
		}
		// Only the displayed text is checked. The values sent are the province/city/quyu fields.
		if (TextUtils.isEmpty(ssq_text) ) {
			showToast("请选择省市区");
			return;
		}
		if (TextUtils.isEmpty(detail) ) {
			showToast("请填写您的详细地址");
			return;
		}
		AppUtils.hideInput(this);

		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
		msgPostHttp.setActionListener(new ActionListener<Void>() {
			@Override
			public void onSuccess(Void result) {
				dismissLoading();
				// Modes 1 and 2 count as adds and everything else as edits.
				if (mType == 1 || mType == 2) {
					showToast("添加地址成功");
				}else{
					showToast("修改地址成功");
				}

				// The page closes only on success, so a failure leaves the input for retry.
				finish();
			}

			@Override
			public void onFailure(int errCode, String failMessage) {
				dismissLoading();
				String msg = "";
				if (mType == 1 || mType == 2) {
					if (TextUtils.isEmpty(failMessage)) {
						msg = "添加地址失败";
					} else {
						msg = failMessage;
					}
				}else{
					if (TextUtils.isEmpty(failMessage)) {
						msg = "修改地址失败";
					} else {
						msg = failMessage;
					}
				}

				showToast(msg);
			}
		});
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_NAME, name);
		msgPostHttp
				.putParam(ParamsKeyConstant.KEY_HTTP_MOBILENO, phone);

		// Modes 1 and 2 send business type "1025" with role "1" or "2". Modes 3 and 4 send "1027"
		// with the same roles plus the address id being edited.
		if(mType == 1){
			msgPostHttp
			.putParam(ParamsKeyConstant.KEY_HTTP_ROLETYPE, "1");
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,
					"1025");
		}else if(mType == 2){
			msgPostHttp
			.putParam(ParamsKeyConstant.KEY_HTTP_ROLETYPE, "2");
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,
					"1025");
		}else if(mType == 3){
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,
					"1027");
			msgPostHttp
			.putParam(ParamsKeyConstant.KEY_HTTP_ROLETYPE, "1");
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ADDRESSID,id);
			
		}else if(mType == 4){
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE,
					"1027");
			msgPostHttp
			.putParam(ParamsKeyConstant.KEY_HTTP_ROLETYPE, "2");
			msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ADDRESSID,id);
		}
		// Read at save time, so even a hidden checkbox contributes isDefault "0" or "1".
		isCheck = ((CheckBox)findViewById(R.id.check_set)).isChecked();
		if(isCheck){
			msgPostHttp.putParam("isDefault","1");
		}else{
			msgPostHttp.putParam("isDefault","0");
		}
		msgPostHttp
		.putParam(ParamsKeyConstant.KEY_HTTP_PROVINCE, province);
		msgPostHttp
		.putParam(ParamsKeyConstant.KEY_HTTP_MUNICIPAL, city);
		msgPostHttp
		.putParam(ParamsKeyConstant.KEY_HTTP_COUNTY, quyu);
		msgPostHttp
				.putParam(ParamsKeyConstant.KEY_HTTP_DETAIL, detail);

		// Sent as the member id from SharedPreferencesUtils.getUserID.
		msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID,
				SharedPreferencesUtils.getUserID(getApplicationContext()));
		protocolManager.submit(msgPostHttp);
		// Shown after submit, and both callbacks dismiss it.
		showLoading();
	}
}
