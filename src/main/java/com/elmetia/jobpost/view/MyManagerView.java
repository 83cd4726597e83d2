/*
 * Callbacks in which show receives one MymanagerModule, and each of the two error callbacks
 * receives one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.MymanagerModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface MyManagerView extends RetrofitView {
    void show(MymanagerModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
