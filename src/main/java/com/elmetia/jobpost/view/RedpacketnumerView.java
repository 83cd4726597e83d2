package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.PacketnumModule;
import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for a user's red packet count; showMsg takes the count object.
 */
public interface RedpacketnumerView extends RetrofitView {
    void showMsg(PacketnumModule module);
}
