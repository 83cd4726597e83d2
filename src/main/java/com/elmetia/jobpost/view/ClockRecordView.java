/*
 * Clock-record callbacks: showMsg takes a list of ClockModule rather than a string, while
 * showError and showIntentError take strings.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.ClockModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface ClockRecordView extends RetrofitView {
        void showMsg(List<ClockModule> modules);
        void showError(String msg);
        void showIntentError(String mag);
}
