package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.PlatformActivityModule;

import java.util.List;

/**
 * Rows of today's welfare, drawn as the welfare tab's activity rows.
 */
public class PlatformActivityAdapter extends WealfareActivityAdapter {
    public PlatformActivityAdapter(List<PlatformActivityModule> datas, Context mContext) {
        super(datas, mContext);
    }
}
