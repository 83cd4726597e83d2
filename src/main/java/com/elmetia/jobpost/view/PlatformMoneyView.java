/*
 * Contract a screen implements to receive the platform money result, or either of two kinds of
 * error message as plain strings.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.PlatformMoneyModule;
import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for the platform money figure.
 */
public interface PlatformMoneyView extends RetrofitView {
    void showPlat(PlatformMoneyModule module);
    void showError(String msg);
    void showIntentError(String msg);
}
