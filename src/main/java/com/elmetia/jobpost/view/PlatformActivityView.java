/*
 * The callbacks a presenter reports to: show receives the loaded list, and showError and
 * showIntentError receive message strings; the progress calls come from RetrofitView.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.PlatformActivityModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the platform activity list.
 */
public interface PlatformActivityView extends RetrofitView {
    void show(List<PlatformActivityModule> modules);
    void showError(String msg);
    void showIntentError(String msg);
}
