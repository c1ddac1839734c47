/*
 * Binds express message entries to rows showing the sender and receiver city and name, the order
 * number, a carrier label tinted with the carrier's color, and a new-message marker. getView
 * inflates a row only when no reusable view is given and keeps its child views in a Holder on the
 * view's tag. It rewrites each shown field on every call, so a reused row does not keep the last
 * item's label or marker state. setList forwards non-empty lists to the base class's addItems.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ExpressMessageListEntry;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class MsgListAdapter extends ArrayListAdapter<ExpressMessageListEntry> {

    private LayoutInflater mInflater;

    public MsgListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExpressMessageListEntry itemEntry = getItem(position);
        Holder myHolder;
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.item_expresslist_msg, null);
            myHolder.ivtitle = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            myHolder.ivicon = (ImageView) convertView.findViewById(R.id.iv_item_list_setting_icon);
            myHolder.ivnew = (ImageView) convertView.findViewById(R.id.iv_item_list_new_icon);
            myHolder.tvfromcity = (TextView) convertView.findViewById(R.id.tv_item_list_from_city);
            myHolder.tvtocity = (TextView) convertView.findViewById(R.id.tv_item_list_to_city);
            myHolder.tvnum = (TextView) convertView.findViewById(R.id.tv_item_list_num);
            myHolder.tvbiaoqian1 = (TextView) convertView.findViewById(R.id.tv_item_list_biaoqian1);
            myHolder.tvbiaoqian2 = (TextView) convertView.findViewById(R.id.tv_item_list_biaoqian2);
            convertView.setTag(myHolder);
        } else {
            myHolder = (MsgListAdapter.Holder) convertView.getTag();
        }
        // The city and the name are joined with a single space, and a null value is concatenated
        // as the text "null".
        myHolder.tvfromcity.setText(itemEntry.postmunicipal+" "+itemEntry.postname);
        myHolder.tvtocity.setText(itemEntry.acceptancemunicipal+" "+itemEntry.acceptancename);
        myHolder.tvnum.setText("订单号："+itemEntry.orderId);
        myHolder.tvbiaoqian2.setText(itemEntry.providerName);
        // providerColor must be a string that Color.parseColor understands, such as "#RRGGBB"; an
        // unrecognized value throws IllegalArgumentException.
        myHolder.tvbiaoqian2.setBackgroundColor(Color.parseColor(itemEntry.providerColor));
        myHolder.tvbiaoqian2.setVisibility(View.VISIBLE);
        // The first label gets its text and background but is then set GONE, so it stays hidden in
        // every row.
        myHolder.tvbiaoqian1.setText("U递");
        myHolder.tvbiaoqian1.setBackgroundResource(R.drawable.message_biaoqian1_bg);
        myHolder.tvbiaoqian1.setVisibility(View.GONE);
        // Only an IsRead of exactly "0" shows the new marker; a null, empty or other value hides
        // it. Hiding it here is needed because a reused row may have shown the marker.
        if (!TextUtils.isEmpty(itemEntry.IsRead) && itemEntry.IsRead.equals("0")) {
            myHolder.ivnew.setVisibility(View.VISIBLE);
        } else {
            myHolder.ivnew.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A null or empty list adds nothing and only notifies the list.
     */
    public void setList(ArrayList<ExpressMessageListEntry> messageList) {
        if (messageList != null && messageList.size() >= 1) {
            addItems(messageList);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 控件view集合
     */
    private class Holder {
        private ImageView ivtitle;//图标
        private ImageView ivicon;//最右侧箭头
        private TextView tvfromcity;//发货城市
        private TextView tvtocity;//目的地城市
        private TextView tvnum;//快递单号
        private TextView tvbiaoqian1;//U递
        private TextView tvbiaoqian2;//当前快递公司名称信息以及颜色标识
        private ImageView ivnew;//新信息
    }

}
