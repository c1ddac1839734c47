/*
 * Feeds express companies to a ListView. Each row gets a logo through CacheManager, or a default
 * image when the logo address is empty, plus the company's name and phone. A letter header appears
 * only on the row that getPositionForSection finds as the first with that letter, so the caller's
 * list must already be grouped by letter. getPositionForSection is public, so callers can also use
 * it to find where a letter starts.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.BaseApplication;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.CompanySortModel;
import com.ralvivia.udexpressmail.manager.CacheManager;
import com.ralvivia.udexpressmail.manager.ManagerFactory;

import java.util.List;

/**
 * Express companies grouped by letter, in the order of the caller's list: logo, name and phone,
 * with the letter as a header on the first company of each group.
 */
public class CompanySortAdapter extends BaseAdapter {

	/**
	 * Held by reference and not copied; updateListView swaps in another list.
	 */
	private List<CompanySortModel> list;
	private Context mContext;
	private CacheManager cacheManager;

	public CompanySortAdapter(Context context, List<CompanySortModel> list) {
		this.mContext = context;
		this.list = list;
		// One CacheManager is fetched per adapter from the app-wide factory, using the application
		// context rather than the activity.
		cacheManager = (CacheManager) ManagerFactory.getInstance().getManager(BaseApplication.getApplication(), CacheManager.class);
	}

	/**
	 * 数据变化时刷新列表
	 */
	public void updateListView(List<CompanySortModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CompanySortModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanySortModel model = list.get(position);
		Holder holder;
		// A row is inflated only when the ListView has none to recycle; the Holder kept as the tag
		// saves repeated findViewById calls.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ist_companyl, null);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_item_icon);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_title);
			holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_item_phone);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The header shows only on the first company of its letter.
		if (position == getPositionForSection(model.letter.charAt(0))) {
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(model.letter);
		} else {
			// A recycled row may still show a header from its old position, so it has to be hidden
			// explicitly.
			holder.catalog.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(model.providerLogo)) {
			// Likewise, the default image replaces whatever logo the recycled row showed before.
			holder.ivIcon.setImageResource(R.drawable.defaul_img);
		} else {
			cacheManager.loadImage(model.providerLogo, holder.ivIcon);
		}
		holder.tvTitle.setText(model.providerName);
		holder.tvPhone.setText(model.providerTel);
		return convertView;
	}

	/**
	 * 根据首字母获取其第一次出现的位置, -1 表示没有
	 */
	public int getPositionForSection(int section) {
		// A linear scan, and getView calls it for every row it draws; the char is widened to int,
		// so passing 'B' matches letters starting with 'B'.
		for (int i = 0; i < getCount(); i++) {
			if (list.get(i).letter.charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	private class Holder {
		private TextView catalog;
		private ImageView ivIcon;
		private TextView tvTitle;
		private TextView tvPhone;
	}
}
