/*
 * Binds friend entries to rows showing an avatar, the friend's name, a partner count, an
 * activation badge and a divider. getView reuses row views through a Holder in the view tag and
 * resets every shown field on each call. A reused view still holds the previous friend's avatar,
 * badge style and divider state. Avatars with a URL are loaded through the shared CacheManager,
 * while badge colors and icons come from this adapter's Context resources.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.udexpressmail.BaseApplication;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.FriendListEntry;
import com.ralvivia.udexpressmail.manager.CacheManager;
import com.ralvivia.udexpressmail.manager.ManagerFactory;
import com.ralvivia.udexpressmail.ui.view.CircleImageView;

import java.util.ArrayList;

/**
 * 好友列表
 */
public class FriendListAdapter extends ArrayListAdapter<FriendListEntry> {

    private LayoutInflater mInflater;
    /**
     * Kept for the resource lookups of badge colors and drawables in getView.
     */
    private Context context;
    private CacheManager cacheManager;

    public FriendListAdapter(Context context) {
        super(context);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Fetched through ManagerFactory with the application object rather than the context
        // passed to this adapter.
        cacheManager = (CacheManager) ManagerFactory.getInstance().getManager(BaseApplication.getApplication(),
                CacheManager.class);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendListEntry itemEntry = getItem(position);
        Holder myHolder;
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.item_friend_list, null);
            myHolder.ivtitle = (CircleImageView) convertView.findViewById(R.id.iv_item_icon);
            myHolder.tvname = (TextView) convertView.findViewById(R.id.tv_name);
            myHolder.tvcount = (TextView) convertView.findViewById(R.id.tv_firend_count);
            myHolder.tvvip = (TextView) convertView.findViewById(R.id.tv_vip);
            myHolder.ivline = convertView.findViewById(R.id.line);
            convertView.setTag(myHolder);
        } else {
            myHolder = (FriendListAdapter.Holder) convertView.getTag();
        }
        // An empty or null URL sets the default avatar explicitly, so a reused row does not keep
        // an earlier friend's image. Otherwise CacheManager.loadImage receives the URL and the
        // target view.
        if (TextUtils.isEmpty(itemEntry.partnerUrl)) {
            myHolder.ivtitle.setImageResource(R.drawable.icon_sy_grzx_mrtx);
        } else {
            //请求图片
            cacheManager.loadImage(itemEntry.partnerUrl, myHolder.ivtitle);
        }
        myHolder.tvname.setText(itemEntry.partnerName);
        // The count is concatenated in front of the fixed suffix, so a total of 3 shows as "3个伙伴".
        myHolder.tvcount.setText(itemEntry.partnerTotal + "个伙伴");
        //开通
        if (!TextUtils.isEmpty(itemEntry.isUD) && itemEntry.isUD.equals("2")) {
            // Only an isUD of exactly "2" takes this branch. A null, empty or any other value
            // falls to the else branch with the other color and icon.
            myHolder.tvvip.setVisibility(View.VISIBLE);
            myHolder.tvvip.setTextColor(context.getResources().getColor(R.color.ud_vip));
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_sy_grzx_udhy_kt);
            // setCompoundDrawables draws with the drawable's current bounds, which start empty.
            // The bounds are therefore set to the drawable's minimum size first, or the icon would
            // not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myHolder.tvvip.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Both branches make the badge visible and differ only in text color and icon.
            myHolder.tvvip.setVisibility(View.VISIBLE);
            myHolder.tvvip.setTextColor(context.getResources().getColor(R.color.main_vip));
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_sy_grzx_udhy_wkt);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myHolder.tvvip.setCompoundDrawables(drawable, null, null, null);
        }
        // The last row hides its divider, so with 3 friends only position 2 has none. The else
        // branch restores the divider on a reused view.
        if (position == getCount() - 1) {
            myHolder.ivline.setVisibility(View.GONE);
        } else {
            myHolder.ivline.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Null or empty input leaves the data as it was and only notifies the list.
     */
    public void setList(ArrayList<FriendListEntry> messageList) {
        if (messageList != null && messageList.size() >= 1) {
            addItems(messageList);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 控件View集合
     */
    private class Holder {
        private CircleImageView ivtitle;//头像
        private TextView tvname;//用户名显示
        private TextView tvcount;//伙伴个数
        private TextView tvvip;//是否开通
        private View ivline;
    }

}
