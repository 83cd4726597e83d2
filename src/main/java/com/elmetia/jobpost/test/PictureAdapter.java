/*
 * Grid of the chosen pictures (Bimp.tempSelectBitmap), followed by an add cell while fewer than
 * nine are chosen.
 */
package com.elmetia.jobpost.test;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class PictureAdapter extends BaseAdapter {
    private Context mContext;

    public PictureAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // One cell per picture plus the add cell, capped at nine. For example, 3 pictures give 4
        // cells, 8 give 9 with the add cell last, and 9 give 9 with no add cell.
        return Math.min(Bimp.tempSelectBitmap.size() + 1, 9);
    }

    @Override
    public Object getItem(int position) {
        // Positions past the pictures return null, which getView draws as the add cell.
        return position < Bimp.tempSelectBitmap.size() ? Bimp.tempSelectBitmap.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(mContext);
        // 80 dp in pixels, truncated rather than rounded: density 2.75 gives 220.
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cast holds because getItem only returns entries of Bimp.tempSelectBitmap or null.
        ImageBean bean = (ImageBean) getItem(position);
        if (bean != null) {
            imageView.setImageBitmap(bean.getBitmap());
        } else {
            imageView.setImageResource(android.R.drawable.ic_menu_add);
        }
        return imageView;
    }
}
