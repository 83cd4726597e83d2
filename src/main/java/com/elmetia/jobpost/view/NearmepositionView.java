/*
 * Callbacks in which showNearme receives a list of NearmepositionModule, and each of the two error
 * callbacks receives one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.NearmepositionModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface NearmepositionView extends RetrofitView {
    void showNearme(List<NearmepositionModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
