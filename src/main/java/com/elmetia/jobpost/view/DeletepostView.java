/*
 * Callbacks extending RetrofitView with three single-string methods: a message, an error and an
 * intent error.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface DeletepostView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
