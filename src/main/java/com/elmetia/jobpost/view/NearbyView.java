/*
 * Nearby callbacks: show receives a list of NearByModule, and showError and showIntentError each
 * receive a single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.NearByModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface NearbyView  extends RetrofitView {
    void show(List<NearByModule> usrlist);

    void showError(String msg);

    void showIntentError(String mag);
}
