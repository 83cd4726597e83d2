/*
 * Single-item counterpart of JobstrategyView: show takes one JobstrategyModule instead of a list,
 * and the errors are strings.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.JobstrategyModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface JobstrategyDetailView extends RetrofitView {
    void show(JobstrategyModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
