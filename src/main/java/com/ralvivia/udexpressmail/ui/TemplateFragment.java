/*
 * Fragment base that mirrors the template activity: it inflates a template layout with a title bar
 * and a content container, and subclasses add their own layout into that container. onCreateView
 * must run before setContentView, findViewById or hiddenTitleBar, because they use the inflated
 * container and the saved inflater. It also offers activity starts with key/value extras, toasts
 * deferred while paused, and access to databases and managers.
 */
package com.ralvivia.udexpressmail.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralvivia.udexpressmail.BaseApplication;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.database.BaseDB;
import com.ralvivia.udexpressmail.database.DatabaseHelper;
import com.ralvivia.udexpressmail.manager.BaseManager;
import com.ralvivia.udexpressmail.manager.ManagerFactory;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.Logger;

import java.io.Serializable;

public abstract class TemplateFragment extends Fragment{

	protected View mContainer;
	protected ViewGroup content;
	protected TitleBar mTitleBar;
	protected int templateLayout;
	protected boolean isResumed = false;
	private String toastStr;
	private LayoutInflater mInflater;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Zero selects the default template; a subclass can assign another layout after
		// super.onCreate and before onCreateView.
		templateLayout = 0;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching; the returned view is what the fragment shows.
		mContainer = inflater.inflate(templateLayout == 0 ? R.layout.activity_template : templateLayout, container, false);
		// Kept for setContentView, which needs an inflater after onCreateView has returned.
		mInflater = inflater;
		content = (ViewGroup)this.findViewById(R.id.containerLay);
		mTitleBar = (TitleBar)this.findViewById(R.id.titleBar);

		return mContainer;
	}
	
	protected void hiddenTitleBar(){
		this.findViewById(R.id.titleBarLay).setVisibility(View.GONE);
	}

	public void setContentView(int layoutResID){
		View view = mInflater.inflate(layoutResID, null);
		content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * Pairs args like the activity version; unlike it, repeated calls for the same class are not
	 * ignored.
	 */
	public void redirect(Class<? extends Activity> ActiviyClass, Object... args){
		Intent intent = new Intent(getActivity(), ActiviyClass);
		if(args != null){
			int len = args.length;
			for(int i=0; i < len; i+=2){
				intent.putExtra((String)args[i], (Serializable)args[i+1]);
			}
		}
		startActivity(intent);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		isResumed = false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		isResumed = true;
		if(!TextUtils.isEmpty(toastStr)){
			showToast(toastStr);
			toastStr = null;
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	public void redirectForResult(Class<? extends Activity> ActiviyClass, int requestCode, Object... args){
		Intent intent = new Intent(getActivity(), ActiviyClass);
		if(args != null){
			int len = args.length;
			for(int i=0; i < len; i+=2){
				intent.putExtra((String)args[i], (Serializable)args[i+1]);
			}
		}
		startActivityForResult(intent, requestCode);
	}
	
	public void setContentView(View view){
		content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * 获取数据库操作实例
	 * @param ownerClass 
	 */
	@SuppressWarnings("unchecked")
	public  <T extends BaseDB> T getDatabase(Class<? extends BaseDB> ownerClass){
		// Uses the host activity, so the fragment must be attached.
		return (T)DatabaseHelper.getHelper(getActivity()).getDatabase(getActivity(), ownerClass);
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int id) {
		// Returns null before onCreateView; the result type comes from the call site without a
		// check.
		return mContainer == null ? null : (T) mContainer.findViewById(id);
	}
	
	/**
	 * While paused the text is kept and shown by onResume; the toast uses the application context
	 * rather than the host activity.
	 */
	public void showToast(String text){
		if(TextUtils.isEmpty(text)) return;
		
		if(!isResumed){
			toastStr = text;
		}else{
			AppUtils.showToastInfo(BaseApplication.getApplication(), text);
			Logger.d(text);
		}
	}
	
	/**
	 * 在UI线程中使用
	 * @param resId
	 * @param isLong
	 */
	public void showToastInfo(final int resId, final boolean isLong){
		// Shown only while resumed; a call made while paused is dropped, unlike showToast.
		if(isResumed){
			getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(getActivity(), getResources().getString(resId), isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	/**
	 * 根据存入的规则选择对应的manager
	 * @param ownerClass
	 */
	@SuppressWarnings("unchecked")
	public <T extends BaseManager> T getManager(Class<? extends BaseManager> ownerClass){
		return (T)ManagerFactory.getInstance().getManager(BaseApplication.getApplication(), ownerClass);
	}
}
