/*
 * Callbacks in which showSuccessMsg, showError and showIntentError each receive a single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface GetRoongTokenView extends RetrofitView {
    void  showSuccessMsg(String msg);
    void  showError(String msg);
    void showIntentError(String mag);
}
