/*
 * Adds nothing of its own; the newest-job rows and the context pass unchanged to the
 * UnlimitedAdapter constructor.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.FindpositionbydataModule;

import java.util.List;

/**
 * Job rows of the newest jobs.
 */
public class ZuijinyizhouAdapter extends UnlimitedAdapter {
    public ZuijinyizhouAdapter(List<FindpositionbydataModule> datas, Context mContext) {
        super(datas, mContext);
    }
}
