/*
 * Callbacks in which showFind receives one FindGiftModule, and each of the two error callbacks
 * receives a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.FindGiftModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface FindGiftView extends RetrofitView{
    void showFind(FindGiftModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
