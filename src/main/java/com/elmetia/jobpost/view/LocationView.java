/*
 * Location callbacks: show receives a list of LocationModule, and each error callback receives a
 * single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.LocationModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface LocationView  extends RetrofitView {
    void show(List<LocationModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
