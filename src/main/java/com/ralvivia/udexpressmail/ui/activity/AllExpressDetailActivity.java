/*
 * Shows the details of one express order, fetched from the server by order id, and lets the user
 * cancel it, pay for it, edit its remark or open a code popup, depending on the order's status.
 * onCreate reads the order and message ids from the intent, registers a receiver that can open the
 * code popup, and may first send the user to a guide screen. onResume then calls getDetail. Its
 * success handler stores the result and calls initView, which fills the layout, rebuilds the title
 * bar and builds the popups. The numeric status drives a switch in both initView and initTitle,
 * and the cancel and remark requests use the same request pattern and loading indicator as the
 * fetch.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.AllExpressDetailEntry;
import com.ralvivia.udexpressmail.entry.ExpressStatusListEntry;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.ImageButtonItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TextButtonItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar.SIDE_TYPE;
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.util.ArrayList;

public class AllExpressDetailActivity extends TemplateActivity {
	/**
	 * Starts as the "type" intent extra (default 0). Each run of initView overwrites it with the
	 * parsed order status, so the title items, back handling and destroy broadcast that follow all
	 * use the server's status.
	 */
	private int mType = 0; // 状态
	private ProtocolManager protocolManager;
	/**
	 * Replaced as a whole by each successful detail fetch. Until the first fetch it is an empty
	 * entry.
	 */
	private AllExpressDetailEntry aAllExpressDetailEntry = new AllExpressDetailEntry();
	/**
	 * Tracking steps shown in ly_detail. The list is cleared and refilled in place on each fetch,
	 * so AddressFactory always reads the latest result.
	 */
	private ArrayList<ExpressStatusListEntry> expressStatusListEntry = new ArrayList<ExpressStatusListEntry>();
	/**
	 * Order id from the "id" extra. It is sent with every detail, cancel and remark request and is
	 * shown as the order number.
	 */
	private String orderid = "";
	/**
	 * Holds the remark text captured when Enter is pressed; changebeizhu reads it when it builds
	 * its request.
	 */
	private String remark = "";
	private String msgid = "";
	/**
	 * Each popup window stays null until the first successful fetch. yhjpop is built once, while
	 * the other three are rebuilt on every initView.
	 */
	private PopupWindow cannelpop = null;
	private PopupWindow paypop = null;
	private PopupWindow surepop = null;
	private PopupWindow yhjpop = null;
	/**
	 * Inner rl_popup layouts of the popups. The click handlers animate these rather than the
	 * windows themselves.
	 */
	private LinearLayout cannelly_popup;
	private LinearLayout payly_popup;
	private LinearLayout surely_popup;
	private LinearLayout yhjly_popup;
	/**
	 * A second inflation of the content layout that is never set as content. Its only use is as
	 * the anchor view passed to showAtLocation.
	 */
	private View parentView;
	private PopReceiver mPopReceiver;
	/**
	 * Text views inside the code popup. They are bound once when yhjpop is built and refilled
	 * after every fetch.
	 */
	private TextView yhjTvCode;
	private TextView yhjTvMoney;
	private TextView yhjTvNum;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allaexpressdetail1);
		parentView = getLayoutInflater().inflate(R.layout.activity_allaexpressdetail1, null);
		protocolManager = getManager(ProtocolManager.class);
		mPopReceiver = new PopReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.express.showpop");
		// Listens for "com.express.showpop" while the activity exists; onDestroy unregisters it.
		registerReceiver(mPopReceiver, filter);
		mType = getIntent().getIntExtra("type", 0);
		// For type 0, the order guide screen opens while the stored order-mark count is below 3.
		// For example, 0, 1 or 2 redirect and 3 does not. Other types open a different guide only
		// until its flag is set. Setup continues here in both cases.
		if (mType == 0) {
			if (SharedPreferencesUtils.getOrderMark(this) < 3) {
				redirect(OrderMarkActivity.class);
			}
		}else {
			if (!SharedPreferencesUtils.getIsYHJMark(this)) {
				redirect(YHJMarkActivity.class);
			}
		}
		orderid = getIntent().getStringExtra("id");
		msgid = getIntent().getStringExtra("msgId");
		// The message is marked read only when the activity was opened with a non-null, non-empty
		// message id.
		if (!TextUtils.isEmpty(msgid)) {
			doReadMessage(msgid);
		}
		// Sets up the bar before any data arrives. initTitle later repeats this and replaces the
		// left item.
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.expressdetail_title));
		mTitleBar.addItem(new BackItem(this, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// For type 0, the list screen is reopened with type 0 before this screen finishes.
				if (mType == 0) {
					redirect(AllExpressActivity.class, "type", 0);
				}
				finish();
			}
        }), SIDE_TYPE.LEFT);
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity, and the redirect to the list is still started
		// afterwards for type 0.
		super.onBackPressed();
		if (mType == 0) {
			redirect(AllExpressActivity.class, "type", 0);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The order is fetched again on every resume, so returning from payment or a guide screen
		// reloads it and rebuilds the view.
		getDetail();
	}
	/**
	 * Rebuilds the title bar for the current mType. Both sides are cleared before items are added,
	 * so repeated calls after each fetch do not stack duplicates. Status 0 gets a cancel-order
	 * text button, status 1 or 2 gets an image button that opens the code popup, and any other
	 * status gets no right item.
	 */
	private void initTitle() {
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.expressdetail_title));
		mTitleBar.removeBySide(SIDE_TYPE.LEFT);
		mTitleBar.addItem(new BackItem(this, new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mType == 0) {
					redirect(AllExpressActivity.class, "type", 0);
				}
				finish();
			}
        }), SIDE_TYPE.LEFT);
		if (mType ==0) {
			mTitleBar.removeBySide(SIDE_TYPE.RIGHT);
			TextButtonItem rightBtn = new TextButtonItem(this,"取消订单",new OnClickListener() {
				@Override
				public void onClick(View v) {
					// cannelpop is built later in the same initView call that runs initTitle, so
					// it exists by the time this button can be clicked.
					cannelly_popup.startAnimation(AnimationUtils.loadAnimation(AllExpressDetailActivity.this, R.anim.in));
					cannelpop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
				}
            });
            mTitleBar.addItem(rightBtn,SIDE_TYPE.RIGHT);
		}else if (mType == 1 || mType == 2) {
			mTitleBar.removeBySide(SIDE_TYPE.RIGHT);
            ImageButtonItem imageButton = new ImageButtonItem(this, R.drawable.icon_xd_kjxq_ewm, new OnClickListener() {
				@Override
				public void onClick(View v) {
					yhjly_popup.startAnimation(AnimationUtils.loadAnimation(AllExpressDetailActivity.this, R.anim.appear_top_right_in));
					yhjpop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
				}
			});
            mTitleBar.addItem(imageButton, SIDE_TYPE.RIGHT);
		}else {
			mTitleBar.removeBySide(SIDE_TYPE.RIGHT);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered first. Then "com.express.detail" is broadcast with the
		// final mType, which may have been updated from the order status.
		if (mPopReceiver != null) {
			unregisterReceiver(mPopReceiver);
		}
		Intent intent = new Intent("com.express.detail");
		intent.putExtra("type", mType);
		sendBroadcast(intent);
		if (mType == 0) {
			redirect(AllExpressActivity.class, "type", 0);
		}
	}
	/**
	 * Called only from getDetail's success handler. It parses the status into mType; a non-numeric
	 * status throws NumberFormatException. It then fills the fields for statuses 0 to 3. For any
	 * other status the fields keep their previous values, but the title, popups and tracking rows
	 * are still rebuilt.
	 */
	private void initView() {
		// Shows the main container once detail data is available.
		findViewById(R.id.rl_main).setVisibility(View.VISIBLE);
		mType = Integer.parseInt(aAllExpressDetailEntry.status);
		initTitle();
		// The four cases differ only in the lower part of the screen. Status 0 shows the pay
		// button and an editable remark with no waybill. Status 1 shows the waybill and an
		// editable remark. Status 2 shows the waybill with the remark disabled. Status 3 shows
		// neither waybill nor pay button, and the remark is disabled.
		switch (mType) {
		case 0:
			((TextView)findViewById(R.id.tv_kuaidiname)).setText(aAllExpressDetailEntry.providerName);
			((TextView)findViewById(R.id.tv_jijianrenname)).setText(aAllExpressDetailEntry.acceptancename + " " + aAllExpressDetailEntry.acceptancemobileNo);
			((TextView)findViewById(R.id.tv_address)).setText(aAllExpressDetailEntry.acceptanceprovince + aAllExpressDetailEntry.acceptancemunicipal + aAllExpressDetailEntry.acceptancecounty + aAllExpressDetailEntry.acceptancedetail);
			((TextView)findViewById(R.id.tv_midlle0)).setText("寄件人：" + aAllExpressDetailEntry.postname);
			((TextView)findViewById(R.id.tv_midlle00)).setText("地    址：" + aAllExpressDetailEntry.postprovince + aAllExpressDetailEntry.postmunicipal +  aAllExpressDetailEntry.postcounty + aAllExpressDetailEntry.postdetail);
			((TextView)findViewById(R.id.tv_midlle1)).setText("订单号：" + orderid);
			((TextView)findViewById(R.id.tv_midlle2)).setText("寄托物：" + aAllExpressDetailEntry.goodType + " " + aAllExpressDetailEntry.goodWeight);
			// Checks for null first. Only the value "1" adds the app as the ordering channel; any
			// other value, including null, leaves the label empty.
			if (aAllExpressDetailEntry.isUD != null && aAllExpressDetailEntry.isUD.equals("1")) {
				((TextView)findViewById(R.id.tv_midlle3)).setText("下单渠道：U递APP");
			}else {
				((TextView)findViewById(R.id.tv_midlle3)).setText("下单渠道：");
			}
			((TextView)findViewById(R.id.tv_midlle4)).setText("下单时间：" + aAllExpressDetailEntry.createDate);
			findViewById(R.id.tv_midlle5).setVisibility(View.GONE);
			findViewById(R.id.tv_pay).setVisibility(View.VISIBLE);
			// Paying starts with a confirmation popup. That popup's right button then opens the
			// pay-method popup.
			findViewById(R.id.tv_pay).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					surely_popup.startAnimation(AnimationUtils.loadAnimation(AllExpressDetailActivity.this, R.anim.in));
					surepop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
				}
			});
			((EditText)findViewById(R.id.ed_beizhu)).setText(aAllExpressDetailEntry.remarks);
			// Acts only on the Enter key-up. The whole field text is captured and sent. Returning
			// true marks that event handled; other keys and the key-down return false and pass
			// through.
			findViewById(R.id.ed_beizhu).setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
						remark = ((EditText)findViewById(R.id.ed_beizhu)).getText().toString();
						changebeizhu();
						return true;
					}
					return false;
				}
			});
			break;
		case 1:
			((TextView)findViewById(R.id.tv_kuaidiname)).setText(aAllExpressDetailEntry.providerName);
			((TextView)findViewById(R.id.tv_jijianrenname)).setText(aAllExpressDetailEntry.acceptancename + " " + aAllExpressDetailEntry.acceptancemobileNo);
			((TextView)findViewById(R.id.tv_address)).setText(aAllExpressDetailEntry.acceptanceprovince + aAllExpressDetailEntry.acceptancemunicipal + aAllExpressDetailEntry.acceptancecounty + aAllExpressDetailEntry.acceptancedetail);
			((TextView)findViewById(R.id.tv_midlle0)).setText("寄件人：" + aAllExpressDetailEntry.postname);
			((TextView)findViewById(R.id.tv_midlle00)).setText("地    址：" + aAllExpressDetailEntry.postprovince + aAllExpressDetailEntry.postmunicipal +  aAllExpressDetailEntry.postcounty + aAllExpressDetailEntry.postdetail);
			((TextView)findViewById(R.id.tv_midlle1)).setText("订单号：" + orderid);
			((TextView)findViewById(R.id.tv_midlle2)).setText("寄托物：" + aAllExpressDetailEntry.goodType + " " + aAllExpressDetailEntry.goodWeight);
			if (aAllExpressDetailEntry.isUD != null && aAllExpressDetailEntry.isUD.equals("1")) {
				((TextView)findViewById(R.id.tv_midlle3)).setText("下单渠道：U递APP");
			}else {
				((TextView)findViewById(R.id.tv_midlle3)).setText("下单渠道：");
			}
			((TextView)findViewById(R.id.tv_midlle4)).setText("下单时间：" + aAllExpressDetailEntry.createDate);
			findViewById(R.id.tv_midlle5).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.tv_midlle5)).setText("运单号：" + aAllExpressDetailEntry.expressNum);
			findViewById(R.id.tv_pay).setVisibility(View.GONE);
			((EditText)findViewById(R.id.ed_beizhu)).setText(aAllExpressDetailEntry.remarks);
			findViewById(R.id.ed_beizhu).setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
						remark = ((EditText)findViewById(R.id.ed_beizhu)).getText().toString();
						changebeizhu();
						return true;
					}
					return false;
				}
			});
			break;
		case 2:
			((TextView)findViewById(R.id.tv_kuaidiname)).setText(aAllExpressDetailEntry.providerName);
			((TextView)findViewById(R.id.tv_jijianrenname)).setText(aAllExpressDetailEntry.acceptancename + " " + aAllExpressDetailEntry.acceptancemobileNo);
			((TextView)findViewById(R.id.tv_address)).setText(aAllExpressDetailEntry.acceptanceprovince + aAllExpressDetailEntry.acceptancemunicipal + aAllExpressDetailEntry.acceptancecounty + aAllExpressDetailEntry.acceptancedetail);
			((TextView)findViewById(R.id.tv_midlle0)).setText("寄件人：" + aAllExpressDetailEntry.postname);
			((TextView)findViewById(R.id.tv_midlle00)).setText("地    址：" + aAllExpressDetailEntry.postprovince + aAllExpressDetailEntry.postmunicipal +  aAllExpressDetailEntry.postcounty + aAllExpressDetailEntry.postdetail);
			((TextView)findViewById(R.id.tv_midlle1)).setText("订单号：" + orderid);
			((TextView)findViewById(R.id.tv_midlle2)).setText("寄托物：" + aAllExpressDetailEntry.goodType + " " + aAllExpressDetailEntry.goodWeight);
			if (aAllExpressDetailEntry.isUD != null && aAllExpressDetailEntry.isUD.equals("1")) {
				((TextView)findViewById(R.id.tv_midlle3)).setText("下单渠道：U递APP");
			}else {
				((TextView)findViewById(R.id.tv_midlle3)).setText("下单渠道：");
			}
			((TextView)findViewById(R.id.tv_midlle4)).setText("下单时间：" + aAllExpressDetailEntry.createDate);
			findViewById(R.id.tv_midlle5).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.tv_midlle5)).setText("运单号：" + aAllExpressDetailEntry.expressNum);
			findViewById(R.id.tv_pay).setVisibility(View.GONE);
			((EditText)findViewById(R.id.ed_beizhu)).setText(aAllExpressDetailEntry.remarks);
			// In statuses 2 and 3 the remark can no longer be edited, so no key listener is
			// attached.
			findViewById(R.id.ed_beizhu).setEnabled(false);
			break;
		case 3:
			((TextView)findViewById(R.id.tv_kuaidiname)).setText(aAllExpressDetailEntry.providerName);
			((TextView)findViewById(R.id.tv_jijianrenname)).setText(aAllExpressDetailEntry.acceptancename + " " + aAllExpressDetailEntry.acceptancemobileNo);
			((TextView)findViewById(R.id.tv_address)).setText(aAllExpressDetailEntry.acceptanceprovince + aAllExpressDetailEntry.acceptancemunicipal + aAllExpressDetailEntry.acceptancecounty + aAllExpressDetailEntry.acceptancedetail);
			((TextView)findViewById(R.id.tv_midlle0)).setText("寄件人：" + aAllExpressDetailEntry.postname);
			((TextView)findViewById(R.id.tv_midlle00)).setText("地    址：" + aAllExpressDetailEntry.postprovince + aAllExpressDetailEntry.postmunicipal + aAllExpressDetailEntry.postcounty + aAllExpressDetailEntry.postdetail);
			((TextView)findViewById(R.id.tv_midlle1)).setText("订单号：" + orderid);
			((TextView)findViewById(R.id.tv_midlle2)).setText("寄托物：" + aAllExpressDetailEntry.goodType + " " + aAllExpressDetailEntry.goodWeight);
			if (aAllExpressDetailEntry.isUD != null && aAllExpressDetailEntry.isUD.equals("1")) {
				((TextView)findViewById(R.id.tv_midlle3)).setText("下单渠道：U递APP");
			}else {
				((TextView)findViewById(R.id.tv_midlle3)).setText("下单渠道：");
			}
			((TextView)findViewById(R.id.tv_midlle4)).setText("下单时间：" + aAllExpressDetailEntry.createDate);
			findViewById(R.id.tv_midlle5).setVisibility(View.GONE);
			findViewById(R.id.tv_pay).setVisibility(View.GONE);
			((EditText)findViewById(R.id.ed_beizhu)).setText(aAllExpressDetailEntry.remarks);
			findViewById(R.id.ed_beizhu).setEnabled(false);
			break;
		}
		// Built only once, so yhjTvCode, yhjTvMoney and yhjTvNum keep pointing at the views that
		// getDetail writes to after every fetch. Unlike the other popups, it is not focusable.
		if (yhjpop == null) {
			yhjpop = new PopupWindow(this);
			View yhjpopview = getLayoutInflater().inflate(R.layout.activity_paysuccess1, null);
			yhjly_popup = (LinearLayout) yhjpopview.findViewById(R.id.rl_popup);
			yhjpop.setWidth(LayoutParams.MATCH_PARENT);
			yhjpop.setHeight(LayoutParams.MATCH_PARENT);
			yhjpop.setBackgroundDrawable(new BitmapDrawable());
			yhjpop.setFocusable(false);
			yhjpop.setOutsideTouchable(true);
			yhjpop.setContentView(yhjpopview);
			Button sureBtn = (Button) yhjpopview.findViewById(R.id.btn_sure);
			sureBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The exit animation plays first, and the window is dismissed only when the
					// animation ends, so the popup stays visible while it animates out.
					Animation animation = AnimationUtils.loadAnimation(AllExpressDetailActivity.this, R.anim.disappear_top_right_out);
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							yhjpop.dismiss();
						}
					});
					yhjly_popup.startAnimation(animation);
				}
			});
			yhjTvCode = (TextView) yhjpopview.findViewById(R.id.tv_code);
			yhjTvMoney = (TextView) yhjpopview.findViewById(R.id.tv_money);
			yhjTvNum = (TextView) yhjpopview.findViewById(R.id.tv_num);
		}
		
		// A new confirmation window replaces the previous one on each initView. The handlers read
		// the popup fields when clicked, so they act on the newest windows.
		surepop = new PopupWindow(this);
		View surepopview = getLayoutInflater().inflate(R.layout.pop_paysure, null);
		surely_popup = (LinearLayout) surepopview.findViewById(R.id.rl_popup);
		surepop.setWidth(LayoutParams.MATCH_PARENT);
		surepop.setHeight(LayoutParams.MATCH_PARENT);
		surepop.setBackgroundDrawable(new BitmapDrawable());
		surepop.setFocusable(true);
		surepop.setOutsideTouchable(true);
		surepop.setContentView(surepopview);
		// In this layout btn_pay only closes the confirmation. btn_right goes on to the pay-method
		// popup.
		Button leftBtn = (Button) surepopview.findViewById(R.id.btn_pay);
		leftBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				surely_popup.clearAnimation();
				surepop.dismiss();
			}
		});
		Button rightBtn = (Button) surepopview.findViewById(R.id.btn_right);
		rightBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// paypop is created further down in this same initView, so it is already set by
				// the time this click can happen. It offers paying with a pay code or online.
				payly_popup.startAnimation(AnimationUtils.loadAnimation(AllExpressDetailActivity.this, R.anim.in));
				paypop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
				surely_popup.clearAnimation();
				surepop.dismiss();
			}
		});
		// Cancel confirmation popup: the iv_cannel icon closes it, and btn_pay sends the cancel
		// request and then closes it.
		cannelpop = new PopupWindow(this);
		View popview = getLayoutInflater().inflate(R.layout.pop_cannel, null);
		cannelly_popup = (LinearLayout) popview.findViewById(R.id.rl_popup);
		cannelpop.setWidth(LayoutParams.MATCH_PARENT);
		cannelpop.setHeight(LayoutParams.MATCH_PARENT);
		cannelpop.setBackgroundDrawable(new BitmapDrawable());
		cannelpop.setFocusable(true);
		cannelpop.setOutsideTouchable(true);
		cannelpop.setContentView(popview);
		ImageView iv_cannel=(ImageView) popview.findViewById(R.id.iv_cannel);
		iv_cannel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cannelly_popup.clearAnimation();
				cannelpop.dismiss();
			}
		});
		Button btncanel = (Button) popview.findViewById(R.id.btn_pay);
		btncanel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// cannelOrder only submits the request, so the popup closes at once without
				// waiting for the result.
				cannelOrder();
				cannelly_popup.clearAnimation();
				cannelpop.dismiss();
				
			}
		});
		// Pay-method popup with two choices: pay by code or pay online.
		paypop = new PopupWindow(this);
		View popview1 = getLayoutInflater().inflate(R.layout.pop_orderpay, null);
		payly_popup = (LinearLayout) popview1.findViewById(R.id.rl_popup);
		paypop.setWidth(LayoutParams.MATCH_PARENT);
		paypop.setHeight(LayoutParams.MATCH_PARENT);
		paypop.setBackgroundDrawable(new BitmapDrawable());
		paypop.setFocusable(true);
		paypop.setOutsideTouchable(true);
		paypop.setContentView(popview1);
		ImageView iv_cannel1=(ImageView) popview1.findViewById(R.id.iv_cannel);
		iv_cannel1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				payly_popup.clearAnimation();
				paypop.dismiss();
			}
		});
		Button pay1 = (Button) popview1.findViewById(R.id.btn_pay1);
		pay1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the pay-code screen with a "type" extra of 2.
				redirect(MyZhiFuMaActivity.class, "type", 2);
				payly_popup.clearAnimation();
				paypop.dismiss();
			}
		});
		Button pay2 = (Button) popview1.findViewById(R.id.btn_pay2);
		pay2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The payment screen receives the provider name plus "运费" (freight) as the item
				// name and the goods type joined directly to the weight as the content. For
				// example, "文件" and "1kg" give "文件1kg". It also receives the order id, and the
				// providerId under the key "providerType".
				redirect(OrderPayActivity.class, "shopname", aAllExpressDetailEntry.providerName + "运费", "shopcontent", aAllExpressDetailEntry.goodType + aAllExpressDetailEntry.goodWeight, "dingdanId", orderid, "providerType", aAllExpressDetailEntry.providerId);
				payly_popup.clearAnimation();
				paypop.dismiss();
			}
		});
		
		// Tapping the courier name contacts the provider's phone number through AppUtils, with an
		// empty first argument.
		findViewById(R.id.tv_kuaidiname).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.contactService(AllExpressDetailActivity.this, "", aAllExpressDetailEntry.providerTel);
			}
		});
		((LinearLayout)findViewById((R.id.ly_detail))).removeAllViews();
		// Old rows are removed first so a refresh does not duplicate them. One factory is made per
		// row, and rows are added in list order, so the first entry is the highlighted one. An
		// empty list leaves the container empty.
		for (int i = 0; i < expressStatusListEntry.size(); i++) {
			AddressFactory addressFactory = new AddressFactory(this);
			((LinearLayout)findViewById((R.id.ly_detail))).addView(addressFactory.getView(i));
		}
	}
	/**
	 * Requests business type 1030 with the member id and order id, then shows the loading
	 * indicator after submitting. Both callbacks hide the indicator. On failure, the server's
	 * message is shown, or a default text if it is empty.
	 */
	private void getDetail() {
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(new ActionListener<AllExpressDetailEntry>() {
            @Override
            public void onSuccess(AllExpressDetailEntry result) {
                dismissLoading();
                expressStatusListEntry.clear();
                // The list is copied into the existing field before initView runs, because the row
                // factory reads from that field.
                expressStatusListEntry.addAll(result.list);
                aAllExpressDetailEntry = result;
                initView();
                // This must follow initView, since the first initView call creates these text
                // views inside yhjpop.
                yhjTvCode.setText(aAllExpressDetailEntry.checkCode);
                yhjTvMoney.setText(aAllExpressDetailEntry.amount);
                yhjTvNum.setText(aAllExpressDetailEntry.payCode);
            }
            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                showToast(TextUtils.isEmpty(error) ? "加载快递详情失败" : error);
            }
        });
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1030");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ORDERID, orderid);
        protocolManager.submit(msgPostHttp);
        showLoading();
	}
	/**
	 * Requests business type 1029 for this order. On success it fetches the details again, so the
	 * screen and title reflect the new status, and shows a cancel-succeeded toast. On failure it
	 * shows the server's error or a default text.
	 */
	private void cannelOrder() {
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(new ActionListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                dismissLoading();
                getDetail();
                showToast("取消订单成功");
            }
            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                showToast(TextUtils.isEmpty(error) ? "取消订单失败" : error);
            }
        });
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1029");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ORDERID, orderid);
        protocolManager.submit(msgPostHttp);
        showLoading();
	}
	/**
	 * Requests business type 1032 with an extra "remark" parameter, read from the field when the
	 * request is built. On success it only shows a toast and does not fetch the details again.
	 */
	private void changebeizhu() {
		HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.setActionListener(new ActionListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                dismissLoading();
                showToast("修改备注成功");
            }
            @Override
            public void onFailure(int resultCode, String error) {
                dismissLoading();
                showToast(TextUtils.isEmpty(error) ? "修改备注失败" : error);
            }
        });
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1032");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        msgPostHttp.putParam("remark", remark);
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_ORDERID, orderid);
        protocolManager.submit(msgPostHttp);
        showLoading();
	}
	/**
	 * Requests business type 1021 with message type "1" for the given message id. No loading
	 * indicator is shown, and both callbacks are empty, so the outcome never reaches the UI.
	 */
	private void doReadMessage(String id) {
        HttpAction msgPostHttp = new HttpAction(HttpMethodType.GET_DATA);
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1021");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MSGTYPE, "1");
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MSGID, id);
        msgPostHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(getApplicationContext()));
        msgPostHttp.setActionListener(new ActionListener<Object>() {
            @Override
            public void onSuccess(Object result) {
            }
            @Override
            public void onFailure(int resultCode, String error) {
            }
        });
        protocolManager.submit(msgPostHttp);
    }
	/**
	 * Builds one tracking row per getView call from the activity's expressStatusListEntry. The
	 * position must be within that list's bounds.
	 */
	public class AddressFactory {
		private View convertView;
		private ListItemView listItemView;
		private Context sContext;
		private LayoutInflater listContainer;// 视图容器

		public AddressFactory(Context context) {
			this.sContext = context;
			listContainer = LayoutInflater.from(sContext);
		}

		public View getView(int position) {
			// 自定义视图
			convertView = listContainer.inflate(R.layout.item_expressdetail_list, null);
			listItemView = new ListItemView();
			// 获取控件对象
			listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			listItemView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			listItemView.iv_iconselect = (ImageView) convertView.findViewById(R.id.iv_icon_select);
			listItemView.iv_iconnormal = (ImageView) convertView.findViewById(R.id.iv_icon_normal);
			// The first entry is drawn in the title colour with the selected icon. Every other
			// entry uses the normal item colours and icon.
			if (position ==0) {
				listItemView.tv_name.setTextColor(getResources().getColor(R.color.title_bg_color));
				listItemView.tv_time.setTextColor(getResources().getColor(R.color.title_bg_color));
				listItemView.iv_iconselect.setVisibility(View.VISIBLE);
				listItemView.iv_iconnormal.setVisibility(View.GONE);
			}else {
				listItemView.tv_name.setTextColor(getResources().getColor(R.color.express_detail_itemname));
				listItemView.tv_time.setTextColor(getResources().getColor(R.color.express_detail_itemtime));
				listItemView.iv_iconselect.setVisibility(View.GONE);
				listItemView.iv_iconnormal.setVisibility(View.VISIBLE);
			}
			// Row text comes from each entry's state and time fields.
			listItemView.tv_name.setText(expressStatusListEntry.get(position).state);
			listItemView.tv_time.setText(expressStatusListEntry.get(position).time);
			return convertView;
		}
		/**
		 * Holds the row's views while getView fills them.
		 */
		class ListItemView { // 自定义控件集合
			public TextView tv_name;
			public TextView tv_time;
			public ImageView iv_iconselect;
			public ImageView iv_iconnormal;
		}
	}
	/**
	 * Opens the code popup with the same animation as the title-bar image button. It needs
	 * initView to have run already, because yhjpop and yhjly_popup are set there.
	 */
	public class PopReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.express.showpop".equals(intent.getAction())) {
				yhjly_popup.startAnimation(AnimationUtils.loadAnimation(AllExpressDetailActivity.this, R.anim.appear_top_right_in));
				yhjpop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			}
		}
	}
}
