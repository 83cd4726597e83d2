package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for sending an SMS code; success and failure are message strings.
 */
public interface SMSView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String msg);
}
