/*
 * Login callbacks: show takes one LoginModule, and showError and showIntentError each take a
 * string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.LoginModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface LoginView extends RetrofitView {
    void show(LoginModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
