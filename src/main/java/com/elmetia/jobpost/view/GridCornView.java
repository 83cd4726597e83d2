/*
 * Callbacks in which show receives a list of GridViewCornModule, and showError and showIntentError
 * each receive a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.GridViewCornModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface GridCornView extends RetrofitView {
    void show(List<GridViewCornModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
