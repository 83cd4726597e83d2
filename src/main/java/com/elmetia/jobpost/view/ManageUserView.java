/*
 * Callbacks in which showManager receives one ManagerUserModule, while showError and
 * showIntentError each receive a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.ManagerUserModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface ManageUserView  extends RetrofitView {
    void showManager(ManagerUserModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
