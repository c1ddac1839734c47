/*
 * Shows the order-complete screen for the OrderEntry passed in the "orderEntry" extra. Both back
 * paths, the title bar and the system key, open AllExpressActivity with type 0. The detail and OK
 * buttons open AllExpressDetailActivity for the order's id, and the order button opens
 * ExpressInfoActivity; every button then finishes this screen.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.OrderEntry;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;

public class OrderSuceessActivity extends TemplateActivity{
    private OrderEntry orderEntry = new OrderEntry();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordersuccess);
        orderEntry = (OrderEntry)getIntent().getSerializableExtra(
    	    "orderEntry");
        initView();
    }
    
    private void initView(){
	mTitleBar.setBackgroundResource(R.color.title_bg_color);
	mTitleBar.setTitle("下单完成");
	mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		redirect(AllExpressActivity.class, "type", 0);
		finish();
	    }
	}), TitleBar.SIDE_TYPE.LEFT);
	findViewById(R.id.btn_order).setOnClickListener(new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
		// The company name and id are passed as empty strings, so the next screen starts with no
		// company chosen.
		redirect(ExpressInfoActivity.class, "companyName",
			"", "companyId",
			"");
		finish();
	    }
	});
	findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
		redirect(AllExpressDetailActivity.class, "type", 0, "id",
			orderEntry.orderId);
		finish();
	    }
	});
	findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
		redirect(AllExpressDetailActivity.class, "type", 0, "id",
			orderEntry.orderId);
		finish();
	    }
	});
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and the redirect then gives the system back
        // key the same destination as the title-bar back item.
        super.onBackPressed();
        redirect(AllExpressActivity.class, "type", 0);
    }
}
