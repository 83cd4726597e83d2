/*
 * Callbacks in which shownum receives one CornerNumModule, while showError and showIntentError
 * each receive a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.CornerNumModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface CornerNumView extends RetrofitView {
    void shownum(CornerNumModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
