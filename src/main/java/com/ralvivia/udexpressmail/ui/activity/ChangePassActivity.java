/*
 * Lets a logged-in user change the password. The change button checks two text fields, and if both
 * pass, onChangePass sends them with the stored member id through ProtocolManager. A checkbox
 * switches only the new-password field between masked and visible text. On success the screen
 * shows a toast and closes. On failure it shows the server's message or a fixed fallback and stays
 * open for another try.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.manager.ProtocolManager;
import com.ralvivia.udexpressmail.protocol.http.ActionListener;
import com.ralvivia.udexpressmail.protocol.http.HttpAction;
import com.ralvivia.udexpressmail.protocol.http.client.HttpMethodType;
import com.ralvivia.udexpressmail.protocol.http.client.ParamsKeyConstant;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.SharedPreferencesUtils;

public class ChangePassActivity extends TemplateActivity {

    private ProtocolManager protocolManager;
    /**
     * Filled by the change click just before onChangePass reads them; onChangePass has no other
     * source for these values.
     */
    private String          oldPass;
    private String          newPass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        protocolManager = getManager(ProtocolManager.class);
        initView();
    }

    private void initView() {
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.change_pass));
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }), TitleBar.SIDE_TYPE.LEFT);

        ((CheckBox) findViewById(R.id.cb_register_pwd_visible)).setChecked(false);
        ((CheckBox) findViewById(R.id.cb_register_pwd_visible)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Both branches keep TYPE_CLASS_TEXT and change only the variation, so checking
                // shows the typed characters and unchecking masks them again.
                if (isChecked) {
                    ((EditText) findViewById(R.id.ed_pass)).setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    ((EditText) findViewById(R.id.ed_pass)).setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });

        findViewById(R.id.btn_change).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The old password is read from the view whose id is ed_phone.
                oldPass = ((EditText) findViewById(R.id.ed_phone)).getText().toString();
                newPass = ((EditText) findViewById(R.id.ed_pass)).getText().toString();
                // The checks run in order, and the first one that fails shows its toast and stops.
                // For example, an old password of 5 chars reports its length error even when the
                // new one is empty. Lengths are counted in chars and must be 6 to 20 inclusive for
                // both fields.
                if(TextUtils.isEmpty(oldPass)){
                    showToast("旧密码不能为空");
                }else if(!(oldPass.length()>=6&&oldPass.length()<=20)){
                    showToast("旧密码的长度为6-20位，请输入正确的旧密码");
                }else if(TextUtils.isEmpty(newPass)){
                    showToast("新密码不能为空");
                }else if(!(newPass.length()>=6&&newPass.length()<=20)){
                    showToast("新密码的长度为6-20位，请输入正确的新密码");
                }else {
                    onChangePass();
                }
            }
        });

    }

    /**
     * Request of business type 1007 carrying the member id from preferences plus both passwords
     * under the keys "oldPaw" and "newPaw".
     */
    private void onChangePass(){
        HttpAction postHttp = new HttpAction(HttpMethodType.GET_DATA);
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_BUSINESSTYPE, "1007");
        postHttp.putParam(ParamsKeyConstant.KEY_HTTP_MEMBERID, SharedPreferencesUtils.getUserID(this));
        postHttp.putParam("oldPaw",oldPass);
        postHttp.putParam("newPaw",newPass);
        postHttp.setActionListener(new ActionListener<Void>()
        {
            @Override
            public void onSuccess(Void result)
            {
                // Nothing is stored locally on success; the activity just confirms with a toast
                // and finishes.
                dismissLoading();

                showToast("修改密码成功");
                finish();
            }

            @Override
            public void onFailure(int resultCode, String error)
            {
                dismissLoading();

                error=TextUtils.isEmpty(error) ?"修改密码失败":error;
                showToast(error);
            }
        });
        // The spinner appears after submit, and each callback dismisses it.
        protocolManager.submit(postHttp);
        showLoading();
    }

}
