package com.ralvivia.udexpressmail.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

/**
 * Puts each subclass layout inside a template that supplies the title bar, the no-data view and
 * containerLay.
 */
public abstract class TemplateActivity extends BaseActivity{
	
	protected ViewGroup content;
	protected TitleBar mTitleBar;
	protected View rl_nodata;
	protected TextView tv_nodata;
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.activity_template);
		
		content = (ViewGroup)this.findViewById(R.id.containerLay);
		mTitleBar = (TitleBar)this.findViewById(R.id.titleBar);
		rl_nodata = findViewById(R.id.rl_nodata);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		
		// -1 shows the template alone. Every call looks up the fields again from the new template.
		if(layoutResID != -1){
			View view = this.getLayoutInflater().inflate(layoutResID, null);
			content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
	
	/**
	 * The given template must contain containerLay; otherwise content is null and adding the
	 * layout fails.
	 */
	public void setContentView(int templateResID, int layoutResID){
		super.setContentView(templateResID);
		
		content = (ViewGroup)this.findViewById(R.id.containerLay);
		mTitleBar = (TitleBar)this.findViewById(R.id.titleBar);		
		rl_nodata = findViewById(R.id.rl_nodata);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		
		if(layoutResID != -1){
			View view = this.getLayoutInflater().inflate(layoutResID, null);
			content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
	
	@Override
	public void setContentView(View view){
		super.setContentView(R.layout.activity_template);
		
		content = (ViewGroup)this.findViewById(R.id.containerLay);
		mTitleBar = (TitleBar)this.findViewById(R.id.titleBar);
		rl_nodata = findViewById(R.id.rl_nodata);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		
		content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 隐藏顶部标题栏
	 */
	protected void hideTilteBar() {
		this.findViewById(R.id.titleBarLay).setVisibility(View.GONE);
	}
}
