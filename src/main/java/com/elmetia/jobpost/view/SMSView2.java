package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for the second SMS endpoint; success is a message string.
 */
public interface SMSView2 extends RetrofitView {
    void showMsg(String msg);
}
