/*
 * Clock callbacks in which showClock, showError and showIntentError each receive a single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface ClockView extends RetrofitView {
    void showClock(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
