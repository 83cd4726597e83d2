/*
 * Fetches one CurrentUserResumeModule for a user id through the self-driver API and passes the
 * response data to CurrentUserResumeView.show on success.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CurrentUserResumeModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CurrentUserResumeView;

public class CurrentUserResumePresenter extends RetrofitPresenter {
    private CurrentUserResumeView view;

    public CurrentUserResumePresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // Throws ClassCastException here unless the given view implements CurrentUserResumeView.
        view = (CurrentUserResumeView) RetrofitView;
    }

    public void currentuserresume(String appUserId) {
        // The listener is typed to a single module rather than a list, so show receives one object
        // for the user id given.
        addRequest(getSelfDriverApi().currentuserresume(appUserId), new CallBackListener<ResponseRetrofit<CurrentUserResumeModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<CurrentUserResumeModule> currentUserResumeModuleResponseRetrofit) {
                view.show(currentUserResumeModuleResponseRetrofit.getData());
            }

            @Override
            public void onFail(String s, ResponseRetrofit currentUserResumeModuleResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
