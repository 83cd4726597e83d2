package com.elmetia.jobpost.module;

import android.widget.TextView;

/**
 * A row of the monthly attendance list, built around a TextView.
 */
public class MonthatteBean {
    private TextView textView;

    public MonthatteBean(TextView textView) {
        this.textView = textView;
    }
}
