package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for setting a password; success is a message string.
 */
public interface SetPasswordView extends RetrofitView {
    void showMsg(String msg);
}
