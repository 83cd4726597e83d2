/*
 * Bank-card list callbacks: show takes a list of BankCardModule, and showError and showIntentError
 * each take a single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.BankCardModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface BankCardView extends RetrofitView {
    void show(List<BankCardModule> modules);
    void showError(String msg);
    void showIntentError(String mag);
}
