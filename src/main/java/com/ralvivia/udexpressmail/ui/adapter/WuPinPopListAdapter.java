/*
 * Backs a popup list of plain strings, marking the one equal to the selected name with a check
 * icon. setSelectName stores the selection, and getView compares each row's string against it as
 * the row is bound.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;

import java.util.ArrayList;

public class WuPinPopListAdapter extends ArrayListAdapter<String> {
    private LayoutInflater mInflater;
    /**
     * Starts empty so getView can call equals on it before any selection is made; setSelectName
     * must not be given null.
     */
    private String name = "";



    public WuPinPopListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder myHolder;
        String itemEntry = getItem(position);
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.pop_wupin_item, null);
            myHolder.tvname = (TextView) convertView.findViewById(R.id.tv_name);
            myHolder.ivselect = (ImageView) convertView.findViewById(R.id.iv_item_list_setting_icon);
            convertView.setTag(myHolder);
        } else {
            myHolder = (Holder) convertView.getTag();
        }
        myHolder.tvname.setText(itemEntry);
        // Only an exact, case-sensitive match shows the icon; every other row hides it, which
        // clears stale icons on recycled rows.
        if (name.equals(itemEntry)) {
            myHolder.ivselect.setVisibility(View.VISIBLE);
        } else {
            myHolder.ivselect.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setList(ArrayList<String> messageList) {
        if (messageList == null || messageList.size() < 1) {
            notifyDataSetChanged();
        } else {
            addItems(messageList);
        }
    }
    /**
     * Does not request a redraw, so rows already on screen change only after notifyDataSetChanged
     * or their next bind.
     */
    public void setSelectName(String name){
        this.name = name;
    }
    private class Holder {
        private TextView tvname;
        private ImageView ivselect;
    }
}
