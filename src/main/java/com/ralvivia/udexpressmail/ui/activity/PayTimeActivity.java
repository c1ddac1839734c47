/*
 * Shows the details of a time purchase. Every displayed value arrives as a string extra on the
 * starting intent: "time", "money", "day" and "shengyuday". initView sets up the title bar with a
 * back button that finishes the activity. It then writes the four values into the content views,
 * adding a currency suffix to the amount and placing the remaining-days value inside a tip
 * sentence.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

/**
 * Package:com.ralvivia.udexpressmail.ui.activity
 * Desription:支付详情
 */
public class PayTimeActivity extends TemplateActivity {
    private String time = "";
    private String money = "";
    private String day = "";
    private String shengyuday = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytime);
        time = getIntent().getStringExtra("time");
        money = getIntent().getStringExtra("money");
        day = getIntent().getStringExtra("day");
        // Remaining days; it is shown only inside the tip sentence, so "30" reads as a notice that
        // 30 days of access remain.
        shengyuday = getIntent().getStringExtra("shengyuday");
        initView();
    }

    private void initView(){
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle("购买时间");
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        }), TitleBar.SIDE_TYPE.LEFT);
        ((TextView)findViewById(R.id.tv_content1)).setText(time);
        ((TextView)findViewById(R.id.tv_content2)).setText(money+"元");
        ((TextView)findViewById(R.id.tv_content3)).setText(day);
        ((TextView)findViewById(R.id.tv_content4)).setText("提示：您当前还有"+shengyuday+"天使用权限");
    }


}
