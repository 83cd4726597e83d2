package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for changing the nickname.
 */
public interface UpdateNickNameView extends RetrofitView {
    void onChangeSuccess();
}
