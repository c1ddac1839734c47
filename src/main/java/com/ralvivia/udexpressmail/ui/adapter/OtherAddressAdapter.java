/*
 * Lists saved addresses, each row showing the contact name, phone, province and city, county,
 * street detail, a default-address marker and a delete control. getView binds each
 * OtherAddressListEntry into a recycled row through the Holder kept in the view's tag. Pressing
 * delete opens a confirmation dialog on the current activity, and confirming calls back into the
 * AddressActivity with that row's addressId. Callers fill the adapter through setList.
 */
package com.ralvivia.udexpressmail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.udexpressmail.BaseApplication;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.OtherAddressListEntry;
import com.ralvivia.udexpressmail.ui.activity.AddressActivity;

import java.util.ArrayList;

public class OtherAddressAdapter extends ArrayListAdapter<OtherAddressListEntry> {
    private LayoutInflater mInflater;
    private Context context;

    /**
     * The context is kept for the delete callback, so it must be an AddressActivity or the cast
     * made on confirm fails.
     */
    public OtherAddressAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder myHolder;
        final OtherAddressListEntry itemEntry = getItem(position);
        if (convertView == null) {
            myHolder = new Holder();
            convertView = mInflater.inflate(R.layout.item_otheraddress_list, null);
            myHolder.tvname = (TextView) convertView.findViewById(R.id.tv_name);
            myHolder.tvphone = (TextView) convertView.findViewById(R.id.tv_phone);
            myHolder.tvcity = (TextView) convertView.findViewById(R.id.tv_city);
            myHolder.tvdistrict = (TextView) convertView.findViewById(R.id.tv_distrit);
            myHolder.ivmoren = (ImageView) convertView.findViewById(R.id.iv_moren);
            myHolder.tvaddressdetail = (TextView) convertView.findViewById(R.id.tv_address_detail);
            myHolder.delete = convertView.findViewById(R.id.rl_delete);
            convertView.setTag(myHolder);
        } else {
            myHolder = (Holder) convertView.getTag();
        }
        myHolder.tvname.setText(itemEntry.name);
        myHolder.tvphone.setText(itemEntry.mobileNo);
        // Province and city share one view, joined by two spaces.
        myHolder.tvcity.setText(itemEntry.province + "  " +itemEntry.municipal);
        myHolder.tvdistrict.setText(itemEntry.county);
        myHolder.tvaddressdetail.setText(itemEntry.detail);
        // Comparing from the literal side means a null isDefault simply hides the marker; only "1"
        // shows it, and both branches run so a recycled row drops a stale marker.
        if("1".equals(itemEntry.isDefault)){
            myHolder.ivmoren.setVisibility(View.VISIBLE);
        }else{
            myHolder.ivmoren.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled row always deletes the entry it
        // currently shows; itemEntry is final so the inner classes can capture it.
        myHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getApplication().getCurrentActivity().showAlterDialog("","是否删除该地址？","删除","取消",new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        ((AddressActivity)context).deleteMyaddress(itemEntry.addressId,"2");
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * Non-empty lists go to addItems; a null or empty list only asks for a redraw.
     */
    public void setList(ArrayList<OtherAddressListEntry> messageList) {
        if (messageList == null || messageList.size() < 1) {
            notifyDataSetChanged();
        } else {
            addItems(messageList);
        }
    }

    private class Holder {
        private TextView tvname;
        private TextView tvphone;
        private TextView tvcity;
        private TextView tvdistrict;
        private ImageView ivmoren;
        private TextView tvaddressdetail;
        private View delete;
    }
}
