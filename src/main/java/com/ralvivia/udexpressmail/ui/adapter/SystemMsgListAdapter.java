/*
 * Renders system messages as rows with a title, description, date, an unread marker and a divider
 * line. getView binds a SystemMessageListEntry into a recycled row through the Holder in the tag,
 * deciding marker and divider visibility for each row, and setList feeds new messages in.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.SystemMessageListEntry;

import java.util.ArrayList;

public class SystemMsgListAdapter extends ArrayListAdapter<SystemMessageListEntry> {
    private LayoutInflater mInflater;

    public SystemMsgListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder myHolder;
        SystemMessageListEntry itemEntry = getItem(position);
        // On first use of a row, inflate it and cache its views in a Holder so later binds skip
        // the lookups.
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.item_systemlist_msg, null);
            myHolder.ivtitle = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            myHolder.tvtitle = (TextView) convertView.findViewById(R.id.tv_item_title);
            myHolder.tvcontent = (TextView) convertView.findViewById(R.id.tv_item_content);
            myHolder.tvtime = (TextView) convertView.findViewById(R.id.tv_item_time);
            myHolder.line = convertView.findViewById(R.id.line);
            myHolder.ivnew = (ImageView) convertView.findViewById(R.id.iv_item_list_new_icon);
            convertView.setTag(myHolder);
        } else {
            myHolder = (Holder) convertView.getTag();
        }
        myHolder.tvtitle.setText(itemEntry.title);
        myHolder.tvcontent.setText(itemEntry.describe);
        myHolder.tvtime.setText(itemEntry.creatDate);
        // TextUtils.isEmpty guards against a null isNew; only "0" shows the new icon, and every
        // other value, empty included, hides it.
        if(!TextUtils.isEmpty(itemEntry.isNew)&&itemEntry.isNew.equals("0")){
            myHolder.ivnew.setVisibility(View.VISIBLE);
        }else{
            myHolder.ivnew.setVisibility(View.GONE);
        }
        // The last row hides its divider: with 5 items, position 4 hides it and positions 0 to 3
        // show it. Both branches set visibility because a recycled last row can come back at
        // another position.
        if (position == getCount() - 1) {
            myHolder.line.setVisibility(View.GONE);
        } else {
            myHolder.line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Null or empty input only asks for a redraw; otherwise the items go to addItems.
     */
    public void setList(ArrayList<SystemMessageListEntry> messageList) {
        if (messageList == null || messageList.size() < 1) {
            notifyDataSetChanged();
        } else {
            addItems(messageList);
        }
    }

    private class Holder {
        private ImageView ivtitle;
        private TextView tvtitle;
        private TextView tvcontent;
        private TextView tvtime;
        private View line;
        private ImageView ivnew;
    }
}
