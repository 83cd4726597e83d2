/*
 * Allowance-detail callbacks with no separate network-error method: onGetSuccess takes a list of
 * LiveAllowances, and onFailed takes a message.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.LiveAllowances;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface GetLiveAllowanceDetailView extends RetrofitView {
    void onGetSuccess(List<LiveAllowances> liveAllowances);

    void onFailed(String message);
}
