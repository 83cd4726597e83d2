/*
 * Allowance callbacks: onGetSuccess and withdrawalsById each take a single LiveAllowances object,
 * and onFailed takes a message string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.LiveAllowances;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface GetLiveAllowancesView extends RetrofitView {
    void onGetSuccess(LiveAllowances liveAllowances);

    void onFailed(String message);

    void withdrawalsById(LiveAllowances liveAllowances);
}
