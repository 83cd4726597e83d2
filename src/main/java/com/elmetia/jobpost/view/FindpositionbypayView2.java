/*
 * Second variant of the pay-position callbacks: showXinzi2 takes a list of
 * FindpositionbypayModule2. A class that implements both interfaces keeps the two success methods
 * apart and shares one showError.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.FindpositionbypayModule2;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface FindpositionbypayView2 extends RetrofitView {
    void showXinzi2(List<FindpositionbypayModule2> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
