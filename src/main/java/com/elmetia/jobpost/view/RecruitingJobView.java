package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.RecruitingJobModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the jobs recruiting at one factory.
 */
public interface RecruitingJobView extends RetrofitView {
    void show(List<RecruitingJobModule> modules);
    void showError(String msg);
    void showIntentError(String msg);
}
