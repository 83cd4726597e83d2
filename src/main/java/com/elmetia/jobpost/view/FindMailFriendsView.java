/*
 * Mail-friend search callbacks; the message, the error and the intent error each arrive as a
 * single string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface FindMailFriendsView extends RetrofitView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
