package com.elmetia.jobpost.module;

import android.widget.TextView;

/**
 * A row of the full attendance list, built around a TextView.
 */
public class AllatteBean {
    private TextView textView;

    public AllatteBean(TextView textView) {
        this.textView = textView;
    }
}
