/*
 * Builds bank card rows with a swipe-out delete area and divider lines that depend on the row's
 * place in the list. getView inflates a fresh row on every call and ignores convertView, so no
 * view state carries over between rows. initItemView sizes the row's left part to fill the row and
 * sizes the right swipe area to the delete button's width. Tapping delete calls back into the
 * hosting activity with the entry and its position.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.MyYHEntry;
import com.ralvivia.udexpressmail.ui.activity.MyYinHangKaActivity;
import com.ralvivia.udexpressmail.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * 我的银行卡列表
 */
public class MyYHListAdapter extends ArrayListAdapter<MyYHEntry> {

    private LayoutInflater mInflater;

    public MyYHListAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so nothing has to be reset from a previous item.
        View itemView = mInflater.inflate(R.layout.item_myyh_list, null);
        ImageView iv = (ImageView) itemView.findViewById(R.id.iv_yhk);
        iv.setImageResource(R.drawable.icom_sy_grzx_bj);
        // With 3 cards, position 0 shows line1 and line2, position 1 shows line2 only, and
        // position 2 shows line3 only. A single card shows line1 and line3.
        if (position == 0) {
            itemView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.line1).setVisibility(View.GONE);
        }
        if (position == getCount() - 1) {
            itemView.findViewById(R.id.line2).setVisibility(View.GONE);
            itemView.findViewById(R.id.line3).setVisibility(View.VISIBLE);
        } else if(getCount()==1){
            itemView.findViewById(R.id.line2).setVisibility(View.GONE);
            itemView.findViewById(R.id.line3).setVisibility(View.VISIBLE);
        }else {
            itemView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.line3).setVisibility(View.GONE);
        }
        MyYHEntry item = getItem(position);
        initItemView(itemView);
        itemView.setTag(item);
        itemView.findViewById(R.id.tv_item_delete).setTag(item);
        // The entry is looked up again by position when the click happens. mContext must be a
        // MyYinHangKaActivity, or the cast throws ClassCastException.
        itemView.findViewById(R.id.tv_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyYinHangKaActivity) mContext).swipeItemClick(getItem(position), position);
            }
        });
        return itemView;
    }

    /**
     * The left part is set to MATCH_PARENT in both directions. The right area is 65dp wide,
     * converted to pixels by DisplayUtil.dp2px, when the delete button is visible, and 0 wide
     * otherwise; it is pinned to the right edge.
     */
    private void initItemView(View convertView) {
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        convertView.findViewById(R.id.rl_item_device_manage_left).setLayoutParams(lp1);
        int width = 0;
        if (convertView.findViewById(R.id.tv_item_delete).getVisibility() == View.VISIBLE) {
            width += DisplayUtil.dp2px(mContext, 65.0F);
        }
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lp2.gravity = Gravity.RIGHT;
        convertView.findViewById(R.id.swipe_right).setLayoutParams(lp2);
        convertView.invalidate();
    }

    /**
     * A non-empty list goes to addItems; null or empty input only triggers a redraw.
     */
    public void setList(ArrayList<MyYHEntry> messageList) {
        if (messageList != null && messageList.size() >= 1) {
            addItems(messageList);
        } else {
            notifyDataSetChanged();
        }
    }

}
