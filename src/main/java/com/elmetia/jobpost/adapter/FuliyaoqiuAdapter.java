/*
 * Shows the jobs found for one welfare type, handing the list straight to UnlimitedAdapter.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.FindpositionbywelfareModule;

import java.util.List;

/**
 * Job rows of one welfare type.
 */
public class FuliyaoqiuAdapter extends UnlimitedAdapter {
    public FuliyaoqiuAdapter(List<FindpositionbywelfareModule> datas, Context mContext) {
        super(datas, mContext);
    }
}
