/*
 * Gift-exchange callbacks: show takes a single GiftExchangeModule, and showError and
 * showIntentError each take a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.GiftExchangeModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface GiftExchangeView extends RetrofitView {
    void show(GiftExchangeModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
