/*
 * Callbacks extending RetrofitView: showEvery takes one EverydaysignModule, and onSignError and
 * showIntentError each take a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.EverydaysignModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface EverydaysignView extends RetrofitView {
    void showEvery(EverydaysignModule module);

    void onSignError(String msg);

    void showIntentError(String mag);



}
