/*
 * Job list callbacks: show receives a list of CommendJobBean, and each of the two error callbacks
 * receives one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.CommendJobBean;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface CommendJobView extends RetrofitView {
    void show(List<CommendJobBean> jobs);
    void showError(String msg);
    void showIntentError(String mag);
}
