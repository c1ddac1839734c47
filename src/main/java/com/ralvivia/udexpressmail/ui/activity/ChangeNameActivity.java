/*
 * Lets the user edit a nickname, prefilled from the "name" intent extra, checks its weighted
 * length on save and sends it to the server through ProtocolManager. The save click computes the
 * length, hides the keyboard and calls onChangeName. That method's listener stores the new name
 * locally, passes it back with request code CHANGE_NAME and closes the screen. protocolManager is
 * set in onCreate, before any save click can submit a request.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.view.NewEditText;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeNameActivity extends TemplateActivity
{
    private ProtocolManager protocolManager;
    /**
     * Replaced in onCreate by the "name" extra, then overwritten on each save click with the
     * current text of the edit field.
     */
    private String name       ="'";
    /**
     * Request code given to backActivityResult together with the "name" key when the change
     * succeeds.
     */
    private static final int CHANGE_NAME = 101;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        protocolManager=getManager(ProtocolManager.class);
        name =getIntent().getStringExtra("name");
        initView();
    }

    private void initView(){
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.change_name));
        mTitleBar.addItem(new BackItem(this,new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // The keyboard is hidden before finishing, both here and on a valid save.
                AppUtils.hideInput(ChangeNameActivity.this);
                finish();}
        }), TitleBar.SIDE_TYPE.LEFT);

        ((NewEditText)findViewById(R.id.et_name)).setText(name);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                name = ((NewEditText) findViewById(R.id.et_name)).getText().toString();
                //获取长度的时候要控制字节长度，一个汉字相当于两个字节
                int hanziCount = 0;
                int zimuCount = 0 ;
                Pattern p=Pattern.compile("[\u4e00-\u9fa5]");
                for(int i= 0;i<name.length();i++){
                    String str = name.substring(i,i+1);
                    Matcher m = p.matcher(str);
                    if(m.matches()){
                        hanziCount++;
                    }else{
                        zimuCount++;
                    }
                }
                // Example: "ab" plus one ideograph gives 2 + 1*2 = 4 and is accepted. "abc" gives
                // 3 and is rejected with the toast, and so is an empty name (0).
                int count = zimuCount+hanziCount*2;
                if(count>=4 && count<=20){
                AppUtils.hideInput(ChangeNameActivity.this);
                onChangeName(name);
                }else{
                    showToast("限4-20个字符，一个汉字为两个字符");
                }
            }
        });

    }

    /**
     * The parameter shadows the field, so both callbacks use the value captured when the request
     * was built.
     */
    private void onChangeName(final String name){
        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1005");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(this));
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERNAME,name);
        postHttp.setActionListener(new ActionListener<Void>()
        {
            @Override
            public void onSuccess(Void result)
            {
                dismissLoading();

                showToast("修改昵称成功");
                // The local copy is updated only after the server confirms the change.
                SharedPreferencesUtils.saveUserName(ChangeNameActivity.this, name);
                backActivityResult(CHANGE_NAME,"name",name);
                finish();
            }

            @Override
            public void onFailure(int resultCode, String error)
            {
                dismissLoading();

                // Falls back to a fixed failure message when the server supplies no error text.
                error=TextUtils.isEmpty(error) ?"修改昵称失败":error;
                showToast(error);
            }
        });
        // The loading indicator appears after submit, and each callback dismisses it.
        protocolManager.submit(postHttp);
        showLoading();
    }
    
    
}
