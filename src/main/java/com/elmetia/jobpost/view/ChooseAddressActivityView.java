/*
 * Address-choice callbacks: onGetAllAddresssSucess takes a list of Address objects,
 * onUpdateDefaultAddress takes no argument, and onFailed and onIntentError each take a message
 * string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.Address;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface ChooseAddressActivityView extends RetrofitView {

    void onUpdateDefaultAddress();

    void onGetAllAddresssSucess( List<Address> addresses );
    void onFailed(String message);
    void onIntentError(String message);
}
