/*
 * Callbacks that deliver a list of AtteRecordModule through show, with separate string callbacks
 * for plain errors and intent errors.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.AtteRecordModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface AtteRecordView extends RetrofitView {
    void show(List<AtteRecordModule> modules);
    void showError(String msg);
    void showIntentError(String mag);

}
