package com.elmetia.jobpost.module;

import android.widget.TextView;

/**
 * A row of the normal attendance list, built around a TextView.
 */
public class NormalatteBean {
    private TextView textView;

    public NormalatteBean(TextView textView) {
        this.textView = textView;
    }
}
