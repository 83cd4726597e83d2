package com.elmetia.jobpost.module;

import android.widget.TextView;

/**
 * A row of the abnormal attendance list, built around a TextView.
 */
public class AbnormalatteBean {
    private TextView textView;

    public AbnormalatteBean(TextView textView) {
        this.textView = textView;
    }
}
