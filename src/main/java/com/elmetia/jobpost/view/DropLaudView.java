/*
 * String-only callbacks: showMsg for the message, and showError and showIntentError for the two
 * kinds of error.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface DropLaudView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
