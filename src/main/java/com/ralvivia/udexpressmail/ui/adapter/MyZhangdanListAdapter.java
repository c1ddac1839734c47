/*
 * Shows a list of account entries, one row per ZhangDanListEntry, each with a name, a date, a
 * state text and a signed, colored amount. Callers hand lists to setList, and the list view pulls
 * rows through getView, which reuses recycled rows through a Holder kept in the view's tag.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.ZhangDanListEntry;

import java.util.ArrayList;

public class MyZhangdanListAdapter extends ArrayListAdapter<ZhangDanListEntry> {
    private LayoutInflater mInflater;
    private Context context;

    public MyZhangdanListAdapter(Context context) {
        super(context);
        // The context is kept so getView can look up the two amount colors.
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder myHolder;
        final ZhangDanListEntry itemEntry = getItem(position);
        // A new row is inflated and its four TextViews are looked up once, then stored in the tag
        // so recycled rows skip the findViewById calls.
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.list_item_zhangdan, null);
            myHolder.tvname = (TextView) convertView.findViewById(R.id.tv_name);
            myHolder.tvtime = (TextView) convertView.findViewById(R.id.tv_time);
            myHolder.tvmoney = (TextView) convertView.findViewById(R.id.tv_money);
            myHolder.tvcontent = (TextView) convertView.findViewById(R.id.tv_content);

            convertView.setTag(myHolder);
        } else {
            myHolder = (Holder) convertView.getTag();
        }
        myHolder.tvname.setText(itemEntry.expensesName);
        // Type "0" marks income: an amount of 12.5 shows as +12.5 in the get_money_num color,
        // while any other type, null included, shows -12.5 in the get_money_numfu color. Both
        // branches set the color because a recycled row may still carry the other one.
        if(itemEntry.expensesType!=null&&itemEntry.expensesType.equals("0")){
            myHolder.tvmoney.setTextColor(context.getResources().getColor(R.color.get_money_num));
            myHolder.tvmoney.setText("+"+itemEntry.amount);
        }else{
            myHolder.tvmoney.setTextColor(context.getResources().getColor(R.color.get_money_numfu));
            myHolder.tvmoney.setText("-"+itemEntry.amount);
        }

        myHolder.tvtime.setText(itemEntry.createDate);
        myHolder.tvcontent.setText(itemEntry.state);
        return convertView;
    }

    /**
     * A non-empty list goes to addItems; a null or empty one only triggers a redraw and leaves the
     * held items untouched.
     */
    public void setList(ArrayList<ZhangDanListEntry> messageList) {
        if (messageList == null || messageList.size() < 1) {
            notifyDataSetChanged();
        } else {
            addItems(messageList);
        }
    }

    private class Holder {
        private TextView tvname;
        private TextView tvtime;
        private TextView tvmoney;
        private TextView tvcontent;

    }
}
