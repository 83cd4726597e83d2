/*
 * Callbacks extending RetrofitView in which showMsg, showError and showIntentError each take
 * exactly one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface AddContactfriendView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
