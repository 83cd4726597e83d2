/*
 * Callbacks for adding an address: a success signal with no argument, and separate string
 * callbacks for failure and intent error.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

public interface AddAddressActivityView extends RetrofitView {

void onAddresssSucess();

    void onFailed(String message);
    void onIntentError(String message);
}
