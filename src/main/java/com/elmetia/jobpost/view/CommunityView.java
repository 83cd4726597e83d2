/*
 * Community callbacks: show delivers a list of CommunityModule, and showError and showIntentError
 * each carry one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.CommunityModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface CommunityView extends RetrofitView {
    void show(List<CommunityModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
