package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for the withdrawal check; success carries the server's text.
 */
public interface WithDrawVerificationView extends RetrofitView {
    void showVerificationSuccess(String msg);
}
