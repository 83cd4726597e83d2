package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.JobDetailsModule;
import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for job details; show takes one object despite the parameter name.
 */
public interface JobDetailsView extends RetrofitView {
    void show(JobDetailsModule userlist);

    void showError(String msg);

    void showIntentError(String mag);
}
