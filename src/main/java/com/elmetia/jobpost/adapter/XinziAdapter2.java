package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.FindpositionbypayModule2;

import java.util.List;

/**
 * Job rows of a pay from a lower bound up.
 */
public class XinziAdapter2 extends UnlimitedAdapter {
    public XinziAdapter2(List<FindpositionbypayModule2> datas, Context mContext) {
        super(datas, mContext);
    }
}
