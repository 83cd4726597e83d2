/*
 * Callbacks extending RetrofitView: show receives a list of AppRecordModule entries, while
 * showError and showIntentError each get one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.AppRecordModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface AppRecordView extends RetrofitView {
    void show(List<AppRecordModule> userlist);
    void showError(String msg);
    void showIntentError(String mag);
}
