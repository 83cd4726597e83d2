package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for the referrer check; every outcome is a message string.
 */
public interface TestView extends RetrofitView {
    void showMsg(String msg);
}
