package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for marking a resume notification seen; success is a message string.
 */
public interface SeeResumeView extends RetrofitView {
    void showMsg(String msg);
}
