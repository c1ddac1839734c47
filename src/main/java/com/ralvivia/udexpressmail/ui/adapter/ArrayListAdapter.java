/*
 * Serves as the shared base for list adapters backed by an ArrayList; subclasses supply getView
 * and read their rows from list. Count, item and id come straight from the list, and the id equals
 * the position.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the list adapters: keeps the rows in an ArrayList. addItems appends and redraws; clear
 * only empties, and the caller redraws or refills.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected ArrayList<T> list = new ArrayList<T>();

	public ArrayListAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addItems(ArrayList<T> items) {
		// The whole batch is appended before a single notify; a null argument makes addAll throw.
		list.addAll(items);
		notifyDataSetChanged();
	}

	public void clear() {
		list.clear();
	}
}
