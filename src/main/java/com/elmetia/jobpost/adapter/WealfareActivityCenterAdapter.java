package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.PlatformActivityModule;

import java.util.List;

/**
 * Rows of the activity and game centre, drawn as the welfare tab's activity rows.
 */
public class WealfareActivityCenterAdapter extends WealfareActivityAdapter {
    public WealfareActivityCenterAdapter(List<PlatformActivityModule> datas, Context mContext) {
        super(datas, mContext);
    }
}
