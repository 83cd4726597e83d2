/*
 * Callbacks in which show takes one MyqrcodeModule, and showError and showIntentError each take a
 * string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.MyqrcodeModule;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface MyQrcodeView extends RetrofitView {
    void show(MyqrcodeModule module);
    void showError(String msg);
    void showIntentError(String mag);
}
