/*
 * Shows the tracking history of one shipment, which the caller passes in through intent extras
 * when "type" is 1. onCreate copies the detail, company model, status list and tracking number
 * into fields. initView then wires the title bar and the call button, and initData fills the
 * header and adds one inflated row per status entry. AddressFactory is an inner class, so each row
 * it builds reads the activity's status list and resources directly.
 */
package com.ralvivia.udexpressmail.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.CompanySortModel;
import com.ralvivia.udexpressmail.entry.ExpressDetailEntry;
import com.ralvivia.udexpressmail.entry.ExpressStatusListEntry;
import com.ralvivia.udexpressmail.manager.CacheManager;
import com.ralvivia.udexpressmail.ui.TemplateActivity;
import com.ralvivia.udexpressmail.ui.view.CircleImageView;
import com.ralvivia.udexpressmail.ui.widget.titlebar.BackItem;
import com.ralvivia.udexpressmail.ui.widget.titlebar.TitleBar;
import com.ralvivia.udexpressmail.utils.AppUtils;

import java.util.ArrayList;

public class ExpressDetailActivity extends TemplateActivity {

    private ExpressDetailEntry expressDetailEntry = new ExpressDetailEntry();
    private ArrayList<ExpressStatusListEntry> expressStatusListEntry = new ArrayList<ExpressStatusListEntry>();
    private CompanySortModel companySortModel = new CompanySortModel();
    private CacheManager cacheManager;
    private String num;
    private int mType = 0;//1：从Intent读取快递详情

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aexpressdetail);
        cacheManager = getManager(CacheManager.class);
        // Any type other than 1 keeps the default empty entries, so no status rows are added and
        // num stays unset.
        if(getIntent() != null){
            mType = getIntent().getIntExtra("type",0);
            if (mType == 1) {
                expressDetailEntry = (ExpressDetailEntry) getIntent().getSerializableExtra("expressDetailEntry");
                companySortModel = (CompanySortModel) getIntent().getSerializableExtra("companySortModel");
                // The status list comes from the detail entry, and both initData and every
                // AddressFactory row read it by index.
                expressStatusListEntry = expressDetailEntry.list;
                num = getIntent().getStringExtra("num");
            }
        }
        initView();
        initData();
    }

    private void initView() {
        mTitleBar.setBackgroundResource(R.color.title_bg_color);
        mTitleBar.setTitle(getResources().getString(R.string.expressdetail_title));
        mTitleBar.addItem(new BackItem(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }),
                TitleBar.SIDE_TYPE.LEFT);
        findViewById(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the phone number of the company passed in to AppUtils.contactService.
                AppUtils.contactService(ExpressDetailActivity.this, "", companySortModel.providerTel);
            }
        });
    }

    private void initData() {
        // A company without a logo URL gets the bundled default image instead of a cache load.
        if (TextUtils.isEmpty(companySortModel.providerLogo)) {
            ((CircleImageView) findViewById(R.id.iv_icon)).setImageResource(R.drawable.defaul_img);
        } else {
            cacheManager.loadImage(companySortModel.providerLogo,
                    (CircleImageView) findViewById(R.id.iv_icon));
        }
        ((TextView) findViewById(R.id.tv_name)).setText(companySortModel.providerName);
        ((TextView) findViewById(R.id.tv_num)).setText("运单号:" + num);
        // One factory is created per status entry. Each call inflates a fresh row and appends it
        // to ly_detail in list order, so entry 0 is added first.
        for (int i = 0; i < expressStatusListEntry.size(); i++) {
            AddressFactory addressFactory = new AddressFactory(this);
            ((LinearLayout) findViewById(R.id.ly_detail)).addView(addressFactory.getView(i));
        }
    }

    /**
     * 列表项视图工厂
     */
    public class AddressFactory {
        /**
         * 列表容器
         */
        private LayoutInflater listContainer;
        /**
         * 上下文
         */
        private Context sContext;
        /**
         * 列表项视图
         */
        private ListItemView listItemView;
        /**
         * Overwritten by each getView call, so it holds only the most recently built row.
         */
        private View convertView;

        /**
         * 实例化列表项视图工厂
         *
         * @param context
         */
        public AddressFactory(Context context) {
            sContext = context;
            // 创建视图容器并设置上下文
            listContainer = LayoutInflater.from(sContext);
        }


        /**
         * Builds a new row for the status entry at position, which must lie within the status
         * list. Position 0 gets the title color and the selected icon, and every later position
         * gets the normal colors and the normal icon. With three entries, only the first is
         * highlighted.
         */
        public View getView(int position) {
            // Inflated without a parent; the caller attaches the row later through addView.
            convertView = listContainer.inflate(R.layout.item_expressdetail_list, null);
            // 创建一个ViewHolder
            listItemView = new ListItemView();
            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            listItemView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            listItemView.iv_iconselect = (ImageView) convertView.findViewById(R.id.iv_icon_select);
            listItemView.iv_iconnormal = (ImageView) convertView.findViewById(R.id.iv_icon_normal);
            if (position == 0) {
                listItemView.tv_name.setTextColor(getResources().getColor(R.color.title_bg_color));
                listItemView.tv_time.setTextColor(getResources().getColor(R.color.title_bg_color));
                listItemView.iv_iconselect.setVisibility(View.VISIBLE);
                listItemView.iv_iconnormal.setVisibility(View.GONE);
            } else {
                listItemView.tv_name.setTextColor(getResources().getColor(R.color.express_detail_itemname));
                listItemView.tv_time.setTextColor(getResources().getColor(R.color.express_detail_itemtime));
                listItemView.iv_iconselect.setVisibility(View.GONE);
                listItemView.iv_iconnormal.setVisibility(View.VISIBLE);
            }
            listItemView.tv_name.setText(expressStatusListEntry.get(position).status);
            listItemView.tv_time.setText(expressStatusListEntry.get(position).time);
            return convertView;
        }
        /**
         * Groups the four child views looked up for one row; each row gets a new instance and none
         * is reused.
         */
        class ListItemView {
            public TextView tv_name;
            public TextView tv_time;
            public ImageView iv_iconselect;
            public ImageView iv_iconnormal;
        }
    }
}
