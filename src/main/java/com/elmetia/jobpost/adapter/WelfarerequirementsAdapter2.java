package com.elmetia.jobpost.adapter;

import android.content.Context;

import com.elmetia.jobpost.module.FindpositionbywelfareModule2;

import java.util.List;

/**
 * Job rows of the welfare query without a type.
 */
public class WelfarerequirementsAdapter2 extends UnlimitedAdapter {
    public WelfarerequirementsAdapter2(List<FindpositionbywelfareModule2> datas, Context mContext) {
        super(datas, mContext);
    }
}
