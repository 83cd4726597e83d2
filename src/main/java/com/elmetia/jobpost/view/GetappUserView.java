/*
 * App-user callbacks: showAppuser receives one GetappUserModule, and showError and showIntentError
 * each receive a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.GetappUserModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface GetappUserView extends RetrofitView {
    void showAppuser(GetappUserModule getappUserModule);
    void showError(String msg);
    void showIntentError(String mag);
}
