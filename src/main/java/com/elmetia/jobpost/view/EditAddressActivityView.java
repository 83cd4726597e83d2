/*
 * Address-edit callbacks: the add and update successes each pass an Address, the delete success
 * passes nothing, and onFailed and onIntentError pass strings.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.Address;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface EditAddressActivityView extends RetrofitView {

    void onAddAddresssSucess(Address address);
    void onUpdateAddresssSucess(Address address);
    void ondeleteAddresssSucess();
    void onFailed(String message);
    void onIntentError(String message);
}
