/*
 * Shows billing messages in the same item_systemlist_msg row layout that system messages use, with
 * title, description, date, an unread marker and a divider. getView binds a
 * ZhangDanMessageListEntry into a recycled row through the Holder in its tag, and setList adds
 * incoming messages.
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
import com.ralvivia.udexpressmail.entry.ZhangDanMessageListEntry;

import java.util.ArrayList;

public class ZhangDanMsgListAdapter extends ArrayListAdapter<ZhangDanMessageListEntry> {
    private LayoutInflater mInflater;

    public ZhangDanMsgListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder myHolder;
        ZhangDanMessageListEntry itemEntry = getItem(position);
        // Views are found once per inflated row and cached in the tag.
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
        // The three text fields are set on every bind, overwriting whatever a recycled row showed
        // last.
        myHolder.tvtitle.setText(itemEntry.title);
        myHolder.tvcontent.setText(itemEntry.describe);
        myHolder.tvtime.setText(itemEntry.creatDate);
        // A null or empty isNew hides the new icon without calling equals on null; only "0" shows
        // it.
        if(!TextUtils.isEmpty(itemEntry.isNew)&&itemEntry.isNew.equals("0")){
            myHolder.ivnew.setVisibility(View.VISIBLE);
        }else{
            myHolder.ivnew.setVisibility(View.GONE);
        }
        // No divider under the last row: for 3 items, position 2 hides it while 0 and 1 show it.
        // Setting both cases keeps recycled rows correct.
        if(position == getCount()-1){
            myHolder.line.setVisibility(View.GONE);
        }else{
            myHolder.line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Null or empty lists only trigger a redraw; non-empty ones go to addItems.
     */
    public void setList(ArrayList<ZhangDanMessageListEntry> messageList) {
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
