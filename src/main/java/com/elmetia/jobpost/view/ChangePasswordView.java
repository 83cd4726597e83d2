/*
 * Password-change callbacks extending RetrofitView; success and both kinds of error are reported
 * as strings.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface ChangePasswordView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
