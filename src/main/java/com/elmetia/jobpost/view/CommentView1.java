/*
 * The same three string callbacks as CommentView, except that the message callback is named
 * showMsg1. A class that implements both interfaces therefore keeps separate message methods but
 * shares one showError and one showIntentError.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface CommentView1 extends RetrofitView {
    void showMsg1(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
