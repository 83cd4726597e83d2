/*
 * Red-packet callbacks in which showMsg, showError and showIntentError each take a single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface OpenRedPacketView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
