/*
 * Feeds names to a ListView in the caller's order. Each row gets a header with the group's
 * sortLetters only when getPositionForSection finds it as the first row of that group. The list
 * must therefore already be grouped, and updateListView swaps in another list by reference.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.SortModel;

import java.util.List;

/**
 * Rows of names grouped by sortLetters, in the order of the caller's list. The first row of each
 * group shows the group as a header.
 */
public class SortAdapter extends BaseAdapter {

	private List<SortModel> list;
	private Context mContext;

	public SortAdapter(Context context, List<SortModel> list) {
		this.mContext = context;
		this.list = list;
	}

	/**
	 * 数据变化时刷新列表
	 */
	public void updateListView(List<SortModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public SortModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// sortLetters must not be empty, since its first char is read both here and in
		// getPositionForSection.
		SortModel model = list.get(position);
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_privincechoose, null);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The header shows only on the first row of its group.
		if (position == getPositionForSection(model.sortLetters.charAt(0))) {
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(model.sortLetters);
		} else {
			// Recycled rows may carry an old header, so hiding it is needed.
			holder.catalog.setVisibility(View.GONE);
		}
		holder.title.setText(model.name);
		return convertView;
	}

	/**
	 * 根据首字母获取其第一次出现的位置, -1 表示没有
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			// Only the first char is compared, while the header shows the whole sortLetters
			// string.
			if (list.get(i).sortLetters.charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	private class Holder {
		private TextView catalog;
		private TextView title;
	}
}
