/*
 * Resume callbacks: show receives a single CurrentUserResumeModule, and showError and
 * showIntentError each receive one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.CurrentUserResumeModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface CurrentUserResumeView extends RetrofitView {
    void show(CurrentUserResumeModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
