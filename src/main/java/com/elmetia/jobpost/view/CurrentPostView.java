/*
 * Current-post callbacks: show receives a list of CurrentPostModule, and each kind of failure
 * arrives as one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.CurrentPostModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface CurrentPostView extends RetrofitView {
    void show(List<CurrentPostModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
