package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.JobDetailsModule;
import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for job details; show takes one object.
 */
public interface JobDetailsView extends RetrofitView {
    void show(JobDetailsModule module);

    void showError(String msg);

    void showIntentError(String mag);
}
