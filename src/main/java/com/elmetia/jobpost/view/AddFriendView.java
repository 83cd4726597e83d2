/*
 * Callbacks for adding a friend; the message and both kinds of error are each passed as a single
 * string, with no data object.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface AddFriendView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
