/*
 * Abstract adapter that draws friend_item rows for any kind of person. A subclass only says how to
 * read the avatar url, name and second line from its item type, and getView does all the binding
 * through those three methods. Because the abstract methods and the constructor are
 * package-private, only adapters in this package can extend it.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of people on the friends screens (friend_item): avatar, name, a second line and the
 * iv_chatwith icon; each list says what its people show.
 */
public abstract class PersonAdapter<T> extends BaseAdapter {
    private final List<T> datas;
    private final Context mContext;

    PersonAdapter(List<T> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    abstract String fileUrl(T item);

    abstract String name(T item);

    abstract String info(T item);

    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built before its data arrives simply
        // shows nothing.
        return datas == null ? 0 : datas.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every field is set again on each bind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.friend_item, null);
        }
        T item = datas.get(position);
        ImageView head = (ImageView) convertView.findViewById(R.id.iv_friend_head);
        // A null or empty url shows the morentouxiang drawable. Setting it explicitly keeps a
        // recycled row from showing the previous person's avatar.
        if (TextUtils.isEmpty(fileUrl(item))) {
            head.setImageResource(R.drawable.morentouxiang);
        } else {
            Picasso.with(mContext).load(fileUrl(item)).into(head);
        }
        ((TextView) convertView.findViewById(R.id.tv_friend_name)).setText(name(item));
        ((TextView) convertView.findViewById(R.id.tv_friend_info)).setText(info(item));
        return convertView;
    }
}
