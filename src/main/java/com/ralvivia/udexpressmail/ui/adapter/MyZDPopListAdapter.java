/*
 * Binds bill-filter options to popup list rows that show each option's name and a check marker
 * when the option is selected. Row views are reused through a Holder stored in the view's tag, and
 * both fields are rewritten on every call. setList gives non-empty lists to the base class's
 * addItems and only notifies otherwise.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ZhangDanPopEntry;

import java.util.ArrayList;

/**
 * 我的账单筛选列表
 */
public class MyZDPopListAdapter extends ArrayListAdapter<ZhangDanPopEntry> {

    private LayoutInflater mInflater;

    public MyZDPopListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ZhangDanPopEntry itemEntry = getItem(position);
        Holder myHolder;
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.pop_list_item, null);
            myHolder.tvname = (TextView) convertView.findViewById(R.id.tv_name);
            myHolder.ivselect = (ImageView) convertView.findViewById(R.id.iv_item_list_setting_icon);
            convertView.setTag(myHolder);
        } else {
            myHolder = (MyZDPopListAdapter.Holder) convertView.getTag();
        }
        myHolder.tvname.setText(itemEntry.name);
        // The marker shows only while isSelect is true. The GONE branch is needed because a reused
        // row may have shown the marker for an earlier selected option. A change to isSelect
        // appears only after the adapter notifies and the rows rebind.
        if (itemEntry.isSelect) {
            myHolder.ivselect.setVisibility(View.VISIBLE);
        } else {
            myHolder.ivselect.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Null or empty input keeps the current options and only notifies.
     */
    public void setList(ArrayList<ZhangDanPopEntry> messageList) {
        if (messageList != null && messageList.size() >= 1) {
            addItems(messageList);
        } else {
            notifyDataSetChanged();
        }
    }

    //控件view集合
    private class Holder {
        private TextView tvname;//名称
        private ImageView ivselect;//选择标志
    }

}
