package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for marking a system notification seen; success is a message string.
 */
public interface SeeSystemView extends RetrofitView {
    void showMsg(String msg);
}
