/*
 * Fills PersonAdapter's friend rows with nearby users, taking the avatar from getFileUrl and the
 * name from getRealname. The second line is the distance, so a getJuli of 1.5 reads "距离1.5km".
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.NearByModule;

import java.util.List;

/**
 * 附近的人: users near the user, nearest first.
 */
public class NearbyAdapter extends PersonAdapter<NearByModule> {
    public NearbyAdapter(List<NearByModule> datas, Context mContext) {
        super(datas, mContext);
    }

    @Override
    String fileUrl(NearByModule item) {
        return item.getFileUrl();
    }

    @Override
    String name(NearByModule item) {
        return item.getRealname();
    }

    @Override
    String info(NearByModule item) {
        return "距离" + item.getJuli() + "km";
    }
}
