/*
 * Displays the activity_openpac layout without a title bar and adds no behavior of its own.
 */
package com.elmetia.jobpost.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;

/**
 * 红包开启界面
 */
public class OpenPacActivity extends RetrofitActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_openpac);
    }
}
