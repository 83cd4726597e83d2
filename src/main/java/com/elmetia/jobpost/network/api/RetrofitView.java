/*
 * Contract a screen implements so that a RetrofitPresenter can be attached to it and progress
 * shown or hidden per request, keyed by an int.
 */
package com.elmetia.jobpost.network.api;

import com.elmetia.jobpost.network.RetrofitPresenter;

public interface RetrofitView {
    void setPresenter(RetrofitPresenter presenter);
    void showRetrofitProgress(int method);
    void hideRetrofitProgress(int method);
}
