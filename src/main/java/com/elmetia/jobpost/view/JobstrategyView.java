/*
 * List counterpart of JobstrategyDetailView: show takes a list of JobstrategyModule, and the error
 * callbacks take strings.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.JobstrategyModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface JobstrategyView extends RetrofitView {
    void show(List<JobstrategyModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
