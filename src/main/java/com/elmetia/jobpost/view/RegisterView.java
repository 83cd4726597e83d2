package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.RegisterBean;
import com.elmetia.jobpost.network.api.RetrofitView;

/**
 * Callbacks for registration; show takes the registered user, showError the server's refusal.
 */
public interface RegisterView extends RetrofitView {
    void show(RegisterBean bean);

    void showError(String msg);
}
