/*
 * Gift callbacks: show delivers a list of GetGiftModule, while each of the two error callbacks
 * delivers a single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.GetGiftModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface GetGiftView extends RetrofitView {
    void show(List<GetGiftModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
