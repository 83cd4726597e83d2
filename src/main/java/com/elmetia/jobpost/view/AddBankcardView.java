/*
 * Callbacks for adding a bank card, extending RetrofitView; the message, the error and the intent
 * error each arrive as one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface AddBankcardView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
