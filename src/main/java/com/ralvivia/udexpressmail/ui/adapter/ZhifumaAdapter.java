/*
 * Lists payment codes, one row per ZhiFMEntry, showing the carrier name on a background in the
 * carrier's color, the amount in yuan, a cashback amount, the code number, a labeled order number
 * and check code, the date and a status tag image. getView reuses rows through the Holder in the
 * tag, and setList adds entries.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ZhiFMEntry;

import java.util.ArrayList;

public class ZhifumaAdapter extends ArrayListAdapter<ZhiFMEntry> {

	private LayoutInflater mInflater;

	public ZhifumaAdapter(Context context) {
		super(context);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder myHolder;
		ZhiFMEntry itemEntry = getItem(position);
		// Views are looked up once when a row is inflated and kept in the tag for recycled rows.
		if (convertView == null) {
			myHolder = new Holder();
			convertView = mInflater
					.inflate(R.layout.item_zfm_list, null);
			myHolder.tvName = (TextView) convertView
					.findViewById(R.id.tv_name);
			myHolder.tvType = (TextView) convertView.findViewById(R.id.tv_kuaidi);
			myHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
			myHolder.tvNum = (TextView) convertView
					.findViewById(R.id.tv_num);
			myHolder.tvNum1 = (TextView) convertView
					.findViewById(R.id.tv_num1);
			myHolder.tvTime= (TextView) convertView.findViewById(R.id.tv_time);
			myHolder.imBiaoqian= (ImageView) convertView.findViewById(R.id.im_biaoqian);
			myHolder.tvJym= (TextView) convertView.findViewById(R.id.tv_code);
			myHolder.tvButie= (TextView) convertView.findViewById(R.id.tv_fanxian);
			
			convertView.setTag(myHolder);
		} else {
			myHolder = (Holder) convertView.getTag();
		}
		myHolder.tvType.setText(itemEntry.providerName);
		// providerColor must be a string Color.parseColor accepts, such as #FF8800, or the call
		// throws IllegalArgumentException.
		myHolder.tvType.setBackgroundColor(Color.parseColor(itemEntry.providerColor));
		// The unit is appended, so an amount of 10 shows as 10元.
		myHolder.tvMoney.setText(itemEntry.amount+"元");
		myHolder.tvButie.setText(itemEntry.bcakAmount);
		myHolder.tvNum.setText(itemEntry.couponNum);
		myHolder.tvNum1.setText("订单号:"+itemEntry.orderId);
		myHolder.tvJym.setText("校验码:"+itemEntry.checkCode);
		// state must be non-null since equals is called on it; "1" and "2" each pick their own tag
		// image, and every other value gets the third.
		if(itemEntry.state.equals("1")){
			myHolder.imBiaoqian.setImageResource(R.drawable.yhj_chuli);
		} else if(itemEntry.state.equals("2")){
			myHolder.imBiaoqian.setImageResource(R.drawable.yhj_shiyong);
		}else{
			myHolder.imBiaoqian.setImageResource(R.drawable.yhj_tuikuan);
		}
		myHolder.tvTime.setText(itemEntry.creatDate);

		return convertView;
	}

	/**
	 * Null or empty lists only trigger a redraw; others go to addItems.
	 */
	public void setList(ArrayList<ZhiFMEntry> messageList) {
		if (messageList == null || messageList.size() < 1) {
			notifyDataSetChanged();
		} else {
			addItems(messageList);
		}
	}

	private class Holder {
		private TextView tvName;
		private TextView tvType;
		private TextView tvMoney;
		private TextView tvNum;
		private TextView tvNum1;
		private TextView tvTime;
		private ImageView imBiaoqian;
		private TextView tvJym;
		private TextView tvButie;
	}

}
