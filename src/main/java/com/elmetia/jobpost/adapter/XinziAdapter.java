/*
 * Adds no behaviour of its own: the pay range job rows and the context go unchanged to
 * UnlimitedAdapter's constructor.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.FindpositionbypayModule;

import java.util.List;

/**
 * Job rows of a pay range.
 */
public class XinziAdapter extends UnlimitedAdapter {
    public XinziAdapter(List<FindpositionbypayModule> datas, Context mContext) {
        super(datas, mContext);
    }
}
