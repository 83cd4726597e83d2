/*
 * Count callbacks: show takes a single CountModule, and each of the two error callbacks takes one
 * string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.CountModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface CountView extends RetrofitView {
    void show(CountModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
