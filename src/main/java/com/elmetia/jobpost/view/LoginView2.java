/*
 * Second set of login callbacks, with showLogin2 taking a LoginModule2. A class that implements
 * both LoginView and LoginView2 keeps separate success methods and shares one showError.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.LoginModule2;
import com.elmetia.jobpost.network.api.RetrofitView;

public interface LoginView2 extends RetrofitView {
    void showLogin2(LoginModule2 module);
    void showError(String msg);
    void showIntentError(String mag);
}
