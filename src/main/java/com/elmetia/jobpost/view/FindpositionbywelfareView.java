/*
 * Welfare-position callbacks: showwelfarettype receives a list of FindpositionbywelfareModule, and
 * each of the two error callbacks receives one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.FindpositionbywelfareModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface FindpositionbywelfareView extends RetrofitView {
    void showwelfarettype(List<FindpositionbywelfareModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
