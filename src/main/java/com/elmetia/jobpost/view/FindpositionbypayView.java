/*
 * Callbacks extending RetrofitView: showXinzi takes a list of FindpositionbypayModule, while
 * showError and showIntentError each take one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.FindpositionbypayModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface FindpositionbypayView extends RetrofitView {
    void showXinzi(List<FindpositionbypayModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
