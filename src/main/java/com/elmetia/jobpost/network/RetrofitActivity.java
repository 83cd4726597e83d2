package com.elmetia.jobpost.network;

import android.support.v7.app.AppCompatActivity;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Base of the app's screens: an AppCompat activity that presenters can report to.
 */
public class RetrofitActivity extends AppCompatActivity implements RetrofitView {
    @Override
    public void setPresenter(RetrofitPresenter presenter) {
    }

    @Override
    public void showRetrofitProgress(int method) {
    }

    @Override
    public void hideRetrofitProgress(int method) {
    }
}
