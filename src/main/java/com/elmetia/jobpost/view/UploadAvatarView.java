package com.elmetia.jobpost.view;

import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for setting the avatar; success is a message string.
 */
public interface UploadAvatarView extends RetrofitView {
    void showMsg(String msg);
}
