/*
 * Message and error callbacks that take strings; unlike the other interfaces here, this one does
 * not extend RetrofitView.
 */
package com.elmetia.jobpost.view;

public interface GetMailFriendsView {
    void showMsg(String msg);
    void showError(String msg);
    void showIntentError(String mag);
}
