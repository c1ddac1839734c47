/*
 * Lets the user switch message notifications on or off and, while they are on, pick one of two
 * timing rows and toggle voice and vibration. The choices live only in four fields; onClick
 * changes them and then refresh redraws every control from those fields. While notifications are
 * off, the timing rows are hidden and voice and vibration are drawn off, but their flags keep
 * their values for when notifications are turned back on.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

/**
 * 消息提醒
 */
public class MessageNoticeActivity extends TemplateActivity implements View.OnClickListener 
{
	/**
	 * Master switch; false hides the timing rows and makes the other controls ignore clicks.
	 */
	private boolean isOpen = true;
	private boolean isVoice = true;
	private boolean isShake = true;
	/**
	 * Selected timing row: 1 marks the rl_quantian row and 2 the rl_time row; refresh shows the
	 * matching check image.
	 */
	private int mType = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagenotice);
		
		initView();
	}
	/**
	 * 初始化布局
	 */
	private void initView() 
	{
		mTitleBar.setBackgroundResource(R.color.title_bg_color);
		mTitleBar.setTitle(getResources().getString(R.string.message_notice_title));
		mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		}), TitleBar.SIDE_TYPE.LEFT);
		
		// All five controls share this activity's onClick, which tells them apart by view id.
		findViewById(R.id.btn_kaiqi).setOnClickListener(this);
		findViewById(R.id.rl_quantian).setOnClickListener(this);
		findViewById(R.id.rl_time).setOnClickListener(this);
		findViewById(R.id.btn_voice).setOnClickListener(this);
		findViewById(R.id.btn_shake).setOnClickListener(this);
		
	}
	/**
	 * 刷新状态
	 */
	private void refresh()
	{
		// When the master switch is off, voice and vibration are drawn off whatever their flags
		// hold, so turning it back on shows the flags unchanged.
		if(isOpen)
		{
			((CheckBox)findViewById(R.id.btn_kaiqi)).setButtonDrawable(R.drawable.btn_set_on);
			findViewById(R.id.rl_quantian).setVisibility(View.VISIBLE);
			findViewById(R.id.line).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_time).setVisibility(View.VISIBLE);
			if(mType == 1)
			{
				findViewById(R.id.iv_quantian).setVisibility(View.VISIBLE);
				findViewById(R.id.iv_time).setVisibility(View.GONE);
			}
			else
			{
				findViewById(R.id.iv_quantian).setVisibility(View.GONE);
				findViewById(R.id.iv_time).setVisibility(View.VISIBLE);
			}
			if(isVoice)
				((CheckBox)findViewById(R.id.btn_voice)).setButtonDrawable(R.drawable.btn_set_on);
			else
				((CheckBox)findViewById(R.id.btn_voice)).setButtonDrawable(R.drawable.btn_set_off);
			
			if(isShake)
				((CheckBox)findViewById(R.id.btn_shake)).setButtonDrawable(R.drawable.btn_set_on);
			else
				((CheckBox)findViewById(R.id.btn_shake)).setButtonDrawable(R.drawable.btn_set_off);
		}
		else
		{
			((CheckBox)findViewById(R.id.btn_kaiqi)).setButtonDrawable(R.drawable.btn_set_off);
			findViewById(R.id.rl_quantian).setVisibility(View.GONE);
			findViewById(R.id.line).setVisibility(View.GONE);
			findViewById(R.id.rl_time).setVisibility(View.GONE);
			((CheckBox)findViewById(R.id.btn_voice)).setButtonDrawable(R.drawable.btn_set_off);
			((CheckBox)findViewById(R.id.btn_shake)).setButtonDrawable(R.drawable.btn_set_off);
		}
	}
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
    	{
    	    case R.id.btn_kaiqi:
    	    	// Turning notifications back on always resets the timing choice to the first row,
    	    	// so an earlier rl_time choice is lost after switching off and on.
    	    	isOpen = !isOpen;
    	    	if(isOpen)
    	    	{
    	    		mType = 1;
    	    	}
    	    	break;
    	    case R.id.rl_quantian:
    	    	if(isOpen)
    	    	{
    	    		mType = 1;
    	    	}
    	    	else
    	    	{
    	    		// While off, clicks on the other controls return before refresh, leaving both
    	    		// state and screen unchanged.
    	    		return;
    	    	}
    	    	break;
    	    case R.id.rl_time:
    	    	if(isOpen)
    	    	{
    	    		mType = 2;
    	    	}
    	    	else
    	    	{
    	    		return;
    	    	}
    	    	break;
    	    case R.id.btn_voice:
    	    	if(isOpen)
    	    	{
    	    		isVoice = !isVoice;
    	    	}
    	    	else
    	    	{
    	    		return;
    	    	}
    	    	break;
    	    case R.id.btn_shake:
    	    	if(isOpen)
    	    	{
    	    		isShake = !isShake;
    	    	}
    	    	else
    	    	{
    	    		return;
    	    	}
    	    	break;
    	   
    	}
    	// refresh runs only from here, so before the first click the screen shows whatever the
    	// layout itself defines.
    	refresh();
	}
}
