/*
 * Contract for the workplace activity list: show receives the entries, while showError and
 * showIntentError each take a message string for the two error kinds.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.WorkplaceactivityModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the workplace activity list.
 */
public interface ZhichanghuodongView extends RetrofitView {
    void show(List<WorkplaceactivityModule> modules);
    void showError(String msg);
    void showIntentError(String msg);
}
