/*
 * Base for the app's activities. It registers each instance with the application, tracks resumed
 * and finishing state, and routes loading spinners, custom-view dialogs and alert dialogs through
 * one static queue that every activity shares. A show call builds a DialogDataEntry and skips it
 * if an equal entry is already queued. If the queue is empty it starts the entry through
 * startDialog; otherwise makeSureFirstDialogShow checks that the head is really visible. Each real
 * dialog's dismiss listener pops the queue and starts the next entry. Toasts and loading requested
 * while paused are stored and replayed in onResume. A Timer closes a loading dialog that still
 * shows the same text after 30 seconds.
 */
package com.ralvivia.udexpressmail.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.ralvivia.udexpressmail.BaseApplication;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.database.BaseDB;
import com.ralvivia.udexpressmail.database.DatabaseHelper;
import com.ralvivia.udexpressmail.entry.DialogDataEntry;
import com.ralvivia.udexpressmail.enums.DialogKind;
import com.ralvivia.udexpressmail.manager.BaseManager;
import com.ralvivia.udexpressmail.manager.ManagerFactory;
import com.ralvivia.udexpressmail.ui.view.IOSStyleProgressDialog;
import com.ralvivia.udexpressmail.ui.widget.dialog.AlertDialog;
import com.ralvivia.udexpressmail.ui.widget.dialog.ViewDialog;
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.Logger;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends FragmentActivity {

	protected IOSStyleProgressDialog loadingDialog = null;
	/**
	 * Set false in onCreate and true by finish or onBackPressed; superFinish leaves it unchanged.
	 */
	private boolean isFinish;
	/**
	 * True only between onResume and onPause; showLoading and showToast defer their work while it
	 * is false.
	 */
	protected boolean isResumed = false;
	private String toastStr;
	/**
	 * Holds a loading message requested while paused so onResume can replay it; cleared once it is
	 * shown or dismissLoading runs.
	 */
	protected String loadingStr;
	/**
	 * Name of the last class started by redirect or redirectForResult; a second request for the
	 * same class is ignored until onResume clears it, so a double tap starts one activity.
	 */
	protected String redirectClass;
	public BaseApplication mApp;
	
	/** 自定义提示框*/
	private ViewDialog mViewDialog;
	
	/** 警告提示框*/
	protected AlertDialog mAlertDialog;
	/**
	 * Static, so one queue is shared by every activity instance and created by the first onCreate.
	 * Loading entries go to the front, custom and alert entries to the back.
	 */
	protected static LinkedList dialogQueue;
	
	/**
	 * Milliseconds (30 s) before the timer closes a loading dialog whose text has not changed.
	 */
	private static final int LOADING_TIME_OUT = 30000;
	private Timer loadingTimer;
	private TimerTask dismissLoadingTimerTask;
	
	/** 当前显示对话框上的文字*/
	private String currentLoadingStr = "";
	
	/** 对话框创建的时间*/
	private String dialogShowTime;
	
	public String startTime="";
	
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFinish = false;
		mApp = BaseApplication.getApplication();
		mApp.addActivity(this);
		// Only the first activity creates the shared queue; later ones reuse it.
		if(dialogQueue == null){
			dialogQueue = new LinkedList();	
		}
		
	}
	
	public boolean isFinish(){
		return isFinish;
	}
	
	@Override
	public void finish() {
		super.finish();
		((BaseApplication)getApplication()).removeActivity(this);
		// Unregistered from the application after finishing, matching the addActivity call in
		// onCreate.
		isFinish = true;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		isFinish = true;
	}
	
	/**
	 * Finishes without unregistering from the application and without setting isFinish.
	 */
	public void superFinish() {
		super.finish();
	}
	
	public void showLoading() {
		showLoading("请稍候");
	}
	
	/**
	 * Empty messages are ignored. While paused only loadingStr is set, and onResume replays it as
	 * a non-cancelable loading. While resumed, the single progress dialog is created on first use
	 * and the entry goes to the queue head; an empty queue starts it at once, otherwise
	 * makeSureFirstDialogShow decides what to show. Exceptions thrown on the way are caught and
	 * ignored.
	 */
	public void showLoading(String msg, boolean isCancelable) {
		if (TextUtils.isEmpty(msg))
			return;
		
		loadingStr = msg;
		try {
			if (isResumed) {
				if (loadingDialog == null) {
					loadingDialog = new IOSStyleProgressDialog(this);
					loadingDialog.setCanceledOnTouchOutside(false);
				} 
				loadingDialog.setCancelable(isCancelable);
				
				DialogDataEntry dialogData = DialogDataEntry.buildLoad(msg);
				if(dialogQueue.isEmpty()){
					dialogQueue.addFirst(dialogData);
					startDialog();
				}else{
					// An equal loading text already in the queue is not added twice.
					if(!checkQueueOldData(dialogData)){
						dialogQueue.addFirst(dialogData);
					}
					makeSureFirstDialogShow();
				}
				// Cleared so onResume does not show the same message again.
				loadingStr = null;
			}
		} catch (Exception e) {			
		}
	}
	
	/**
	 * Called from startDialog after the entry has left the queue. If the loading dialog is already
	 * showing, nothing is shown for this entry. Otherwise the text goes into currentLoadingStr and
	 * the timeout restarts; the timeout later compares the dialog text against it.
	 */
	private void loadingRealDialog(String msg){
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.setMessage(msg);
			loadingDialog.show();
			// On dismiss the queue head is removed and startDialog runs again, so queued dialogs
			// keep appearing.
			loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					removeCurrentDialog();
					startDialog();
				}
			});
			
			currentLoadingStr = msg;
			startLoadingTimer();
		} 
	}
	
	/**
	 * Cancels any earlier timer and task before scheduling a fresh one, so only the latest loading
	 * dialog has a live timeout.
	 */
	private synchronized void startLoadingTimer(){
		if(loadingTimer != null){
			loadingTimer.cancel();
			loadingTimer = null;
		}
		
		if(dismissLoadingTimerTask != null){
			dismissLoadingTimerTask.cancel();
			dismissLoadingTimerTask = null;
		}
		
		dismissLoadingTimerTask = new TimerTask(){

			@Override
			public void run() {
				// Passes itself so dismissLoadingTimer can tell whether it is still the current
				// task.
				dismissLoadingTimer(this);
			}
		};
		
		loadingTimer = new Timer();
		loadingTimer.schedule(dismissLoadingTimerTask, LOADING_TIME_OUT);
	}
	
	/**
	 * This runs on the Timer's background thread. dismissLoading posts the actual dismiss to the
	 * UI thread. If the message has changed since the timer started, the dialog is left open. A
	 * task that startLoadingTimer has since replaced does nothing, so it cannot cancel the new
	 * timer; both methods hold the activity's lock.
	 */
	private synchronized void dismissLoadingTimer(TimerTask task){
		if(task != dismissLoadingTimerTask) return;
		if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getMessage().equals(currentLoadingStr)) {
			dismissLoading();
			// Reset so a later timeout cannot match this message again.
			currentLoadingStr = "";
		}
		
		if(loadingTimer != null){
			loadingTimer.cancel();
			loadingTimer = null;
		}
		
		if(dismissLoadingTimerTask != null){
			dismissLoadingTimerTask.cancel();
			dismissLoadingTimerTask = null;
		}
	}
	
	public void showLoading(String msg) {
		showLoading(msg, false);
	}
	
	/**
	 * May be called from any thread, including the timer thread; the dismiss itself runs on the UI
	 * thread, and the dialog's dismiss listener then advances the queue. loadingStr is cleared at
	 * once, which also cancels a replay pending for onResume.
	 */
	public void dismissLoading() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				} 
			}
		});
		loadingStr = null;
	}
	
	/**
	 * While paused only the latest text is kept, overwriting an earlier pending one, and onResume
	 * shows it.
	 */
	public void showToast(String text){
		if(TextUtils.isEmpty(text)) return;
		
		if(!isResumed){
			toastStr = text;
		}else{
			AppUtils.showToastInfo(this, text);
		}
	}
	
	@Override
	protected void onPause() {
		// Cleared before super.onPause so calls made during pausing already defer.
		isResumed = false;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// Reset so a redirect to the same class works again after returning here.
		redirectClass = null;
		super.onResume();
		isResumed = true;
		//设置当前activity
		BaseApplication.getApplication().setCurrentActivity(this);
		// Replays a loading message requested while paused; showLoading(String) makes it
		// non-cancelable.
		if(!TextUtils.isEmpty(loadingStr)){
			showLoading(loadingStr);
			loadingStr = null;
		}
		if(!TextUtils.isEmpty(toastStr)){
			showToast(toastStr);
			toastStr = null;
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * args are read as key/value pairs: even indexes are cast to String keys, odd ones to
	 * Serializable values. For example, ("id", 5, "name", "x") adds the extras id=5 and name="x".
	 * An odd count throws ArrayIndexOutOfBoundsException on the last key.
	 */
	public void redirect(Class<? extends Activity> ActiviyClass, Object... args){
		if(ActiviyClass.getName().equals(redirectClass)) return;
		redirectClass = ActiviyClass.getName(); 
		Intent intent = new Intent(this, ActiviyClass);
		if(args != null){
			int len = args.length;
			for(int i=0; i < len; i+=2){
				intent.putExtra((String)args[i], (Serializable)args[i+1]);
			}
		}
		startActivity(intent);
	}
	
	/**
	 * Same pairing and same-class guard as redirect, but the activity is started for a result with
	 * requestCode.
	 */
	public void redirectForResult(Class<? extends Activity> ActiviyClass, int requestCode, Object... args){
		if(ActiviyClass.getName().equals(redirectClass)) return;
		redirectClass = ActiviyClass.getName(); 
		Intent intent = new Intent(this, ActiviyClass);
		if(args != null){
			int len = args.length;
			for(int i=0; i < len; i+=2){
				intent.putExtra((String)args[i], (Serializable)args[i+1]);
			}
		}
		startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 获取数据库操作实例
	 * @param ownerClass 
	 */
	@SuppressWarnings("unchecked")
	public  <T extends BaseDB> T getDatabase(Class<? extends BaseDB> ownerClass){
		// Unchecked cast: T comes from the call site, so a mismatch with ownerClass fails with
		// ClassCastException where the result is used.
		return (T)DatabaseHelper.getHelper(this).getDatabase(this, ownerClass);
	}
	
	/**
	 * 带缓存提示框
	 * @param v
	 */
	public void showCustomDialog(View v){
		showCustomDialog(v, false);
	}
	
	/**
	 * 带缓存提示框
	 * @param v
	 */
	public void showCustomDialog(View v, boolean style){
		// The ViewDialog is cached, so style only counts on the first call; later calls reuse the
		// theme it was built with.
		if(mViewDialog == null){
			if(style){
				mViewDialog = new ViewDialog(this, R.style.AlterCustomDialog);
			}else{
				mViewDialog = new ViewDialog(this);
			}
		}
		
		DialogDataEntry dialogData = DialogDataEntry.buildCastom(v);
		if(dialogQueue.isEmpty()){
			dialogQueue.addLast(dialogData);
			startDialog();
		}else{	
			if(!checkQueueOldData(dialogData)){
				dialogQueue.addLast(dialogData);
			}
			makeSureFirstDialogShow();
		}
	
	}
	
	/**
	 * Called from startDialog; the view replaces the cached dialog's content each time.
	 */
	private void showRealCustomDialog(View v){
	
		mViewDialog.setContentView(v);
		mViewDialog.show();
		mViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				removeCurrentDialog();
				startDialog();
			}
		});
	}
	
	/**
	 * Dismissing fires the listener set in showRealCustomDialog, which advances the queue.
	 */
	public void dismissCustomDialog(){
		if(mViewDialog != null && mViewDialog.isShowing()){
			mViewDialog.dismiss();
		}
	}

	public void showAlterDialog(String title, String text, String sureBtn, String cancelBtn,boolean cancelable, View.OnClickListener... listener){
		showAlterDialog(title, text, sureBtn, cancelBtn, null,cancelable, listener);
	}
	
	/**
	 * Same as the other overload without a view, but always cancelable.
	 */
	public void showAlterDialog(String title, String text, String sureBtn, String cancelBtn, View.OnClickListener... listener){
		showAlterDialog(title, text, sureBtn, cancelBtn, null,true, listener);
	}
	
	/**
	 * 警告提示框
	 * @param title
	 * @param text
	 * @param sureBtn
	 * @param cancelBtn
	 * @param listener
	 */
	public void showAlterDialog(String title, String text, String sureBtn, String cancelBtn, 
					View view,boolean cancelable, View.OnClickListener... listener){
		// A null title becomes an empty string, so it compares equal to an empty title in
		// checkQueueOldData; cancelable is not part of that comparison.
		DialogDataEntry dialogData = DialogDataEntry.buildAlert(title == null ? "" : title, text, sureBtn, cancelBtn, view, listener);
		dialogData.cancelable = cancelable;
		if(dialogQueue.isEmpty()){
			dialogQueue.addLast(dialogData);
			startDialog();
		}else{
			if(!checkQueueOldData(dialogData)){
				dialogQueue.addLast(dialogData);
			}
			makeSureFirstDialogShow();
		}
	}
	
	/**
	 * Asks the dialog matching the head's kind whether it is showing. If not, the head is dropped
	 * and startDialog takes and shows the next entry; if it is, nothing changes and newer entries
	 * wait for a dismiss.
	 */
	private void makeSureFirstDialogShow(){
		if(!dialogQueue.isEmpty()){
			DialogDataEntry data = (DialogDataEntry)dialogQueue.getFirst();
			boolean isShowing = false;
			if(data != null){
				switch(data.kind){
				case LOADING:
					isShowing = loadingDialog != null && loadingDialog.isShowing();
					break;
				case CASTOM:
					isShowing = mViewDialog != null && mViewDialog.isShowing();
					break;
				case ALTER:
					isShowing = mAlertDialog != null && mAlertDialog.isShowing();
					break;
				}
			}
			
			if(!isShowing){
				dialogQueue.removeFirst();
				startDialog();
			}
		}
	}
	
	/**
	 * Returns early while an alert is on screen; otherwise builds a fresh AlertDialog. listener[0]
	 * serves the confirm button. An empty cancelBtn hides the cancel button; exactly two listeners
	 * make listener[1] serve cancel; otherwise the cancel button only gets its label.
	 */
	private void showRealAlertDialog(String title, String text, String sureBtn, String cancelBtn, 
			View view,boolean cancelable, View.OnClickListener[] listener){
		if(mAlertDialog != null && mAlertDialog.isShowing()){
			return;
		}
		
		mAlertDialog = new AlertDialog(this ,R.style.DefDialog);
		mAlertDialog.setTitle(title);
		if(view != null){
			mAlertDialog.setView(view);
		}
		mAlertDialog.setContent(text);
		mAlertDialog.setCancelable(cancelable);
		mAlertDialog.setPositiveButton(sureBtn, new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Dismisses before running the caller's listener, so the queue has already
				// advanced when the listener runs.
				dismissAlterDialog(true);
				if(listener[0] != null)
					listener[0].onClick(view);
			}
		});
		mAlertDialog.setCanceledOnTouchOutside(false);
		if(TextUtils.isEmpty(cancelBtn)){
			mAlertDialog.getCancelButton().setVisibility(View.GONE);
		}else if(listener.length == 2){
			mAlertDialog.setNegativeButton(cancelBtn,new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					dismissAlterDialog(true);
					if(listener[1] != null)
						listener[1].onClick(view);
				}
			});
		}else{
			mAlertDialog.setNegativeButton(cancelBtn);
		}
		try {
			if (!mAlertDialog.isShowing()) {
				mAlertDialog.show();
			}
		} catch (Exception e) {
			Logger.e(e);
		}

		// Set after show; dismissing removes the queue head and starts the next entry.
		mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				removeCurrentDialog();
				startDialog();
			}
		});
	}
	
	/**
	 * Same key/value pairing as redirect; sets the result but does not finish the activity.
	 */
	public void backActivityResult(int cod, Object... objs){
		Intent it=new Intent();
		if(objs != null){
			int len = objs.length;
			for(int i=0; i < len; i+=2){
				it.putExtra((String)objs[i], (Serializable)objs[i+1]);
			}
		}
		this.setResult(cod,it);
	}
	
	/**
	 * Dismisses only when isDismiss is true; exceptions from dismiss are logged.
	 */
	protected void dismissAlterDialog(boolean isDismiss){
		try {
			if (isDismiss&&mAlertDialog!= null && mAlertDialog.isShowing()) {
				mAlertDialog.dismiss();
			}
		} catch (Exception e) {
			Logger.e(e);
		}
	}
	
	public void dismissAlterDialog(){
		dismissAlterDialog(true);
	}
	
	/**
	 * Returns true if any queued entry of the same kind matches: loading by text, custom by view,
	 * alert by view, title, both button labels and text. Listeners and cancelable are not
	 * compared, so an alert that differs only in its callbacks counts as a duplicate and is not
	 * queued.
	 */
	public boolean checkQueueOldData(DialogDataEntry dialogData){
		for (int i = 0; i < dialogQueue.size(); i++) {
			DialogDataEntry data = (DialogDataEntry) dialogQueue.get(i);
			if(data == null || dialogData == null || data.kind != dialogData.kind) continue;
			boolean isSame = true;
			switch(data.kind){
			case LOADING:
				isSame = compare(data.text, dialogData.text);
				if(isSame){
					return true;
				}
				break;
			case CASTOM:
				isSame = compare(data.view, dialogData.view);
				if(isSame){
					return true;
				}
				break;
			case ALTER:
				isSame = compare(data.view, dialogData.view);
				isSame = isSame && compare(data.title, dialogData.title); 
				isSame = isSame && compare(data.sureBtn, dialogData.sureBtn); 
				isSame = isSame && compare(data.cancelBtn, dialogData.cancelBtn); 
				isSame = isSame && compare(data.view, dialogData.view); 
				isSame = isSame && compare(data.text, dialogData.text); 
				if(isSame){
					return true;
				}
				break;
			}
		}
		
		return false;
	}
	
	/**
	 * Null-safe equality: two nulls match, a single null never does, otherwise equals decides.
	 */
	private boolean compare(Object compare1, Object compare2){
		boolean result = false;
		
		if(compare1 != null && compare2 != null){
			result = compare1.equals(compare2);
		}else if(compare1 == null && compare2 == null){
			result = true;
		}
		
		return result;
	}

	/**
	 * Removes the head before showing it, so the dialog on screen is no longer in the queue; an
	 * empty queue does nothing.
	 */
	public void startDialog(){
		if(!dialogQueue.isEmpty()){
			DialogDataEntry dialogdata = (DialogDataEntry)dialogQueue.removeFirst();
			
			switch(dialogdata.kind){
			case LOADING:
				loadingRealDialog(dialogdata.text);
				break;
			case CASTOM:
				showRealCustomDialog(dialogdata.view);
				break;
			case ALTER:
				showRealAlertDialog(dialogdata.title, dialogdata.text, dialogdata.sureBtn, dialogdata.cancelBtn, dialogdata.view,dialogdata.cancelable, dialogdata.listener);	
				break;
			}
		}
	}
	
	private void removeCurrentDialog(){
		if(dialogQueue != null && !dialogQueue.isEmpty()){
			dialogQueue.removeFirst();
		}
	}

	public String getDailogShowTime() {
		return dialogShowTime;
	}
	
	/**
	 * 判断App是否在前台显示
	 */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // The app counts as foreground only if a process named like the package has
        // IMPORTANCE_FOREGROUND.
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is read as not in the foreground.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }
	
	/**
	 * 根据存入的规则选择对应的manager
	 * @param ownerClass
	 */
	@SuppressWarnings("unchecked")
	public <T extends BaseManager> T getManager(Class<? extends BaseManager> ownerClass){
		// Passes the application object rather than the activity; same unchecked cast as
		// getDatabase.
		return (T)ManagerFactory.getInstance().getManager(BaseApplication.getApplication(), ownerClass);
	}
}
