package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for an upload; success is a message string.
 */
public interface UploadView extends RetrofitView {
    void showMsg(String msg);
}
