/*
 * Three string callbacks extending RetrofitView: showMsg carries a message, and showError and
 * showIntentError carry two separate kinds of error.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface AddCommunityView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
