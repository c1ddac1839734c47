/*
 * Binds city entries to rows that show the city name and a divider line, reusing row views through
 * a Holder cached in each view's tag. The divider is hidden only under the last row. setList
 * passes non-empty lists to the base class and otherwise only refreshes.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.SortModel;

import java.util.ArrayList;

public class CityListAdapter extends ArrayListAdapter<SortModel> {

    private LayoutInflater mInflater;

    public CityListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SortModel itemEntry = getItem(position);
        Holder myHolder;
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.item_list_city, null);
            myHolder.title = (TextView) convertView.findViewById(R.id.title);
            myHolder.ivicon = (ImageView) convertView.findViewById(R.id.img_selected);
            myHolder.line = convertView.findViewById(R.id.line);
            convertView.setTag(myHolder);
        } else {
            myHolder = (Holder) convertView.getTag();
        }
        // With 5 cities, positions 0 to 3 show the divider and position 4 hides it. The else
        // branch is needed because a reused view may come from a former last row whose divider is
        // still hidden.
        if (position == getCount() - 1) {
            myHolder.line.setVisibility(View.GONE);
        } else {
            myHolder.line.setVisibility(View.VISIBLE);
        }
        myHolder.title.setText(itemEntry.name);
        return convertView;
    }

    /**
     * Null or empty input adds nothing, but the call still notifies so the list redraws.
     */
    public void setList(ArrayList<SortModel> messageList) {
        if (messageList != null && messageList.size() >= 1) {
            addItems(messageList);
        } else {
            notifyDataSetChanged();
        }
    }

    private class Holder {
        private TextView title;
        private ImageView ivicon;
        private View line;

    }

}
