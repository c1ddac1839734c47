/*
 * Binds each express order entry to a list row showing the sender and receiver city and name, the
 * order number, and a carrier label tinted with the carrier's color. getView inflates the row
 * layout only when no view is offered for reuse. It caches the row's child views in a Holder
 * stored as the view's tag. On every call it rewrites each shown field, so a reused row keeps no
 * data from its earlier item. setList feeds data in through the base class.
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
import com.ralvivia.udexpressmail.entry.AllExpressListEntry;
import com.ralvivia.udexpressmail.ui.view.CircleImageView;

import java.util.ArrayList;

/**
 * 全部快递列表
 */
public class AllExpressListAdapter extends ArrayListAdapter<AllExpressListEntry> {

    private LayoutInflater mInflater;

    public AllExpressListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AllExpressListEntry itemEntry = getItem(position);
        Holder myHolder;
        if (convertView == null) {
            myHolder = new Holder();
            // Passing a null parent means the root's layout parameters from the XML are not
            // applied; the inflated view is the one handed back later as convertView for reuse.
            convertView = mInflater.inflate(R.layout.item_allexpresslist_msg, null);
            myHolder.ivtitle = (CircleImageView) convertView.findViewById(R.id.iv_item_icon);
            myHolder.ivicon = (ImageView) convertView.findViewById(R.id.iv_item_list_setting_icon);
            myHolder.tvfromcity = (TextView) convertView.findViewById(R.id.tv_item_list_from_city);
            myHolder.tvtocity = (TextView) convertView.findViewById(R.id.tv_item_list_to_city);
            myHolder.tvnum = (TextView) convertView.findViewById(R.id.tv_item_list_num);
            myHolder.tvbiaoqian1 = (TextView) convertView.findViewById(R.id.tv_item_list_biaoqian1);
            myHolder.tvbiaoqian2 = (TextView) convertView.findViewById(R.id.tv_item_list_biaoqian2);
            convertView.setTag(myHolder);
        } else {
            // A reused view always carries the Holder set in the branch above, so the findViewById
            // lookups run only once per view.
            myHolder = (AllExpressListAdapter.Holder) convertView.getTag();
        }
        // The city and the name are joined by a single space, so a city "A" and a name "B" show as
        // "A B".
        myHolder.tvfromcity.setText(itemEntry.postmunicipal + " " + itemEntry.postname);
        myHolder.tvtocity.setText(itemEntry.acceptancemunicipal + " " + itemEntry.acceptancename);
        // The first label is set GONE on every bind, so it never shows in this list.
        myHolder.tvbiaoqian1.setVisibility(View.GONE);
        myHolder.tvbiaoqian2.setText(itemEntry.providerName);
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for an unrecognized value, which aborts binding this row.
        myHolder.tvbiaoqian2.setBackgroundColor(Color.parseColor(itemEntry.providerColor));
        myHolder.tvbiaoqian2.setVisibility(View.VISIBLE);
        myHolder.tvnum.setText("订单号：" + itemEntry.orderId);
        return convertView;
    }

    /**
     * A null or empty list adds nothing and only triggers a redraw of the current items; a
     * non-empty list goes to the base class's addItems.
     */
    public void setList(ArrayList<AllExpressListEntry> messageList) {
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
        private CircleImageView ivtitle;//图标
        private ImageView ivicon;//右侧图标
        private TextView tvfromcity;//发货城市
        private TextView tvtocity;//目的地城市
        private TextView tvnum;//快递单号
        private TextView tvbiaoqian1;//U递
        private TextView tvbiaoqian2;//当前快递公司名称信息以及颜色标识
    }

}
