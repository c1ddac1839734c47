/*
 * Shows a web page in an embedded WebView under a title bar with a back item. The caller supplies
 * the title and address as intent extras.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

/**
 * 网页: shows the page of the "url" extra under the "title" extra.
 */
public class WebViewActivity extends TemplateActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getIntent().getStringExtra("title"));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);

		WebView webView = (WebView) findViewById(R.id.webview_web);
		// JavaScript is turned on for every page loaded here, including pages reached through
		// links.
		webView.getSettings().setJavaScriptEnabled(true);
		// Links are followed inside this screen rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		// The url extra is loaded as given; the back item finishes the screen rather than stepping
		// back through the page history.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
