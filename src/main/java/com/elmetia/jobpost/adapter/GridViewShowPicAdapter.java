/*
 * Grid adapter for a post's pictures, one url per cell, loaded with Picasso.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Each cell's item is the picture url string itself, and getItemId is simply the position.
 */
public class GridViewShowPicAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;

    public GridViewShowPicAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built for every cell and convertView is ignored, so no recycled cell
        // can show an earlier picture.
        ImageView imageView = new ImageView(mContext);
        // The 90dp cell size is converted to pixels, so at density 2.0 each cell is 180 by 180 px.
        int size = (int) (90 * mContext.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // Center crop fills the square and trims the edges of pictures that are not square.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Picasso loads the url in the background and sets the picture once it arrives.
        Picasso.with(mContext).load(list.get(position)).into(imageView);
        return imageView;
    }
}
