/*
 * String-only callbacks: a message through showMsg, and errors split between showError and
 * showIntentError.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface AddFriendRecordView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
