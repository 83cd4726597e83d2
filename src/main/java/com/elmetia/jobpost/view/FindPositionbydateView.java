/*
 * Callbacks for positions found by date: showZuijin takes a list of FindpositionbydataModule
 * (spelled with "data", not "date"), and the error callbacks pass strings.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.FindpositionbydataModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface FindPositionbydateView extends RetrofitView {
    void showZuijin(List<FindpositionbydataModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
