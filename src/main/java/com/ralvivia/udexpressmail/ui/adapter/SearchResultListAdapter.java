/*
 * Lists express search results, one row per SearchResultEntry with the carrier name, a labeled
 * tracking number and the creation date. getView reuses recycled rows through a Holder kept in the
 * tag, and setList feeds new results in.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.SearchResultEntry;

import java.util.ArrayList;

public class SearchResultListAdapter extends ArrayListAdapter<SearchResultEntry> {
    private LayoutInflater mInflater;

    public SearchResultListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder myHolder;
        SearchResultEntry itemEntry = getItem(position);
        // Views are looked up only when a row is first inflated; recycled rows bring their Holder
        // back through getTag.
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.item_list_searchreuslt, null);
            myHolder.kuaidi = (TextView) convertView.findViewById(R.id.tv_kuaidi);
            myHolder.num = (TextView) convertView.findViewById(R.id.tv_num);
            myHolder.tvtime=(TextView)convertView.findViewById(R.id.tv_time);

            convertView.setTag(myHolder);
        } else {
            myHolder = (Holder) convertView.getTag();
        }
        myHolder.kuaidi.setText(itemEntry.providerName);
        // The number is prefixed with a waybill-number label, so an expressNum of 123 shows as
        // that label followed by 123.
        myHolder.num.setText("运单号:" + itemEntry.expressNum);
        myHolder.tvtime.setText(itemEntry.createDate);

        return convertView;
    }

    /**
     * Null or empty lists only ask for a redraw; others go to addItems.
     */
    public void setList(ArrayList<SearchResultEntry> messageList) {
        if (messageList == null || messageList.size() < 1) {
            notifyDataSetChanged();
        } else {
            addItems(messageList);
        }
    }
    private class Holder {
        private TextView kuaidi;
        private TextView num;
        private TextView tvtime;
    }
}
