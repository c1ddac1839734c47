/*
 * Fills express company rows with an icon, a title and a phone number. The row layout is inflated
 * once per reusable view, and the child lookups are cached in a Holder on the view's tag. setList
 * hands non-empty lists to the base class's addItems and only notifies on null or empty input.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ExpressCompanyEntry;

import java.util.ArrayList;

/**
 * 快递公司列表
 */
public class CompanyListAdapter extends ArrayListAdapter<ExpressCompanyEntry> {

    private LayoutInflater mInflater;

    public CompanyListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExpressCompanyEntry itemEntry = getItem(position);//获取每一行数据
        Holder myHolder;
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.item_ist_companyl, null);
            myHolder.ivtitle = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            myHolder.tvtitle = (TextView) convertView.findViewById(R.id.tv_item_title);
            myHolder.tvphone = (TextView) convertView.findViewById(R.id.tv_item_phone);
            convertView.setTag(myHolder);
        } else {
            // The tag holds the Holder set when this view was first inflated, so the three child
            // views are looked up only once per view.
            myHolder = (Holder) convertView.getTag();
        }
        // These three values are fixed, so every row renders the same default image, title and
        // phone text whatever entry sits at its position.
        myHolder.ivtitle.setImageResource(R.drawable.defaul_img);
        myHolder.tvtitle.setText("顺丰快递");
        myHolder.tvphone.setText("95888");
        return convertView;
    }

    //设置数据
    public void setList(ArrayList<ExpressCompanyEntry> messageList) {
        // A non-empty list goes to addItems; null or empty input only asks the list to redraw what
        // it already has.
        if (messageList != null && messageList.size() >= 1) {
            addItems(messageList);
        } else {
            notifyDataSetChanged();
        }
    }

    private class Holder {
        private ImageView ivtitle;
        private TextView tvtitle;
        private TextView tvphone;
    }

}
