/*
 * Area-loading callbacks: onAddressSucess receives a list of AreasDictionary entries,
 * onDownSuccess receives a file name string, and onFailed and onIntentError each receive a
 * message.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.AreasDictionary;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface AddressActivityView extends RetrofitView {

    void onAddressSucess( List<AreasDictionary> areas );
void onDownSuccess(String fileName);
    void onFailed(String message);
    void onIntentError(String message);
}
