/*
 * Variant of the welfare-position callbacks that uses showwelfare2 with a list of
 * FindpositionbywelfareModule2. A class that implements both interfaces shares one showError and
 * one showIntentError.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.FindpositionbywelfareModule2;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface FindpositionbywelfareView2 extends RetrofitView {
    void showwelfare2(List<FindpositionbywelfareModule2> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
