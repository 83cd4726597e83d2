/*
 * Callbacks extending RetrofitView: show passes a list of CommendFriendModule, and showError and
 * showIntentError each pass a single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.CommendFriendModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface CommendFriendView extends RetrofitView {
    void show(List<CommendFriendModule> userlist);
    void showError(String msg);
    void showIntentError(String mag);
}
