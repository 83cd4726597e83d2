/*
 * Draws recommended jobs with UnlimitedAdapter's job rows.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.CommendJobBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Job rows of the home tab's recommended jobs.
 */
public class CommendJobAdapter extends UnlimitedAdapter {
    /**
     * The empty list means zero rows, so getView never runs and the null Context is never used.
     */
    public CommendJobAdapter() {
        super(new ArrayList<CommendJobBean>(), null);
    }

    public CommendJobAdapter(List<CommendJobBean> datas, Context mContext) {
        super(datas, mContext);
    }
}
