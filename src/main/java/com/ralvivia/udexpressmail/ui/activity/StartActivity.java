/*
 * Shows four guide pages in a ViewPager. The pages are inflated once and kept in pageViews, and
 * the adapter adds and removes those same views instead of inflating a page each time. The start
 * button on the last page records the guide as seen, opens MainActivity and closes the guide.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.BaseActivity;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 新功能引导页
 *
 */
public class StartActivity extends BaseActivity {

	private ViewPager pager;
	/**
	 * Filled in onCreate before setAdapter, because the adapter's count and pages are read from
	 * it.
	 */
	private ArrayList<View> pageViews = new ArrayList<View>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		pageViews.add(getLayoutInflater().inflate(R.layout.item_page_image1, null));
		pageViews.add(getLayoutInflater().inflate(R.layout.item_page_image2, null));
		pageViews.add(getLayoutInflater().inflate(R.layout.item_page_image3, null));
		pageViews.add(getLayoutInflater().inflate(R.layout.item_page_image4, null));

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pageViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page is its own key: instantiateItem returns the view itself, so an
				// identity check is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pageViews.get(position));
				return pageViews.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes the view only from the container; it stays in pageViews, so
				// instantiateItem can add it back when the user swipes back.
				container.removeView((View) object);
			}
		});

		//最后一页的"立即体验"
		pageViews.get(pageViews.size() - 1).findViewById(R.id.startbtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guide has been seen: the launcher goes straight to the home screen from now on.
				SharedPreferencesUtils.saveIsNew(StartActivity.this, false);
				redirect(MainActivity.class);
				// Finishing takes the guide off the back stack, so Back from MainActivity does not
				// return to it.
				finish();
			}
		});
	}
}
