package com.elmetia.jobpost.network;

import android.support.v4.app.Fragment;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Base of the app's fragments: a support fragment that presenters can report to.
 */
public class RetrofitFragment extends Fragment implements RetrofitView {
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
