/*
 * Callbacks for all welfare types: showWelfare receives a list of AllWealfareTypeModule, and the
 * error and the intent error each arrive as a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.AllWealfareTypeModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface FindwelfareallView extends RetrofitView {
    void showWelfare(List<AllWealfareTypeModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
