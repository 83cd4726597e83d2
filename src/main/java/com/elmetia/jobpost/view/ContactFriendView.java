/*
 * Contact-friend callbacks: showMsg takes a list of ContactFriendModule rather than a string, and
 * each error callback takes a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.ContactFriendModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface ContactFriendView extends RetrofitView {
    void showMsg(List<ContactFriendModule> friends);
    void showError(String msg);
    void showIntentError(String mag);
}
