package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for a withdrawal; success carries the server's text.
 */
public interface WithDrawView extends RetrofitView {
    void showWithDrawSuccess(String msg);
}
