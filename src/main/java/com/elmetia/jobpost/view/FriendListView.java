/*
 * Friend-list callbacks: show receives a list of FriendListModule, and showError and
 * showIntentError each receive one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.FriendListModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface FriendListView extends RetrofitView {
    void show(List<FriendListModule> userlist);
    void showError(String msg);
    void showIntentError(String mag);
}
