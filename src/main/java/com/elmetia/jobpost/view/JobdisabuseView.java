/*
 * Callbacks in which show receives a list of JobdisabuseModule, and showError and showIntentError
 * each get a single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.JobdisabuseModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface JobdisabuseView extends RetrofitView {
    void show(List<JobdisabuseModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
