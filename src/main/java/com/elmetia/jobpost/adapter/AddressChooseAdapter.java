/*
 * Binds a list of Address objects to address_item rows and passes taps on each row's two controls
 * back to the owner through OnViewClickListener. The default control reports the address's id,
 * while the edit control reports the row's position. The owner must therefore look an edited
 * address up in the same list it passed in. The list is kept by reference, so changes the owner
 * makes followed by notifyDataSetChanged rebuild the rows from the new contents.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.Address;

import java.util.List;

/**
 * Address rows: consignee, phone, region and detail, the default mark (a tap makes the row the
 * default) and the edit control.
 */
public class AddressChooseAdapter extends BaseAdapter {
    private List<Address> datas;
    private Context mContext;
    private OnViewClickListener listener;

    public AddressChooseAdapter(List<Address> datas, Context mContext, OnViewClickListener listener) {
        this.datas = datas;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old text and listeners, so every field and both listeners are
        // set again below for the current address.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.address_item, null);
        }
        final Address address = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_consignee)).setText(address.getConsigneeName());
        ((TextView) convertView.findViewById(R.id.tv_consignee_phone)).setText(address.getConsigneePhone());
        ((TextView) convertView.findViewById(R.id.tv_detail_address)).setText(address.getProvinceName() + " "
                + address.getCityName() + " " + address.getAreasName() + " " + address.getAddress());
        TextView tv_set_default = (TextView) convertView.findViewById(R.id.tv_set_default);
        // Only a flag of 1 marks the default address, and any other value shows the prompt to make
        // it default; the selected state lets selector drawables style the default row.
        tv_set_default.setText(address.getFlag() == 1 ? "默认地址" : "设为默认");
        tv_set_default.setSelected(address.getFlag() == 1);
        tv_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps call the listener directly, so the constructor must be given a non-null
                // one.
                listener.onDefaultItemClick(address.getId());
            }
        });
        convertView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the tap reports the row it
                // was last bound to, even after recycling.
                listener.onEditItemClick(position);
            }
        });
        return convertView;
    }

    public interface OnViewClickListener {
        void onDefaultItemClick(String addressId);

        void onEditItemClick(int position);
    }
}
