/*
 * Requests the platform money record for one user and shows it. The view given to the constructor
 * is cast once and kept. platformoney queues the API call through addRequest and, on success,
 * passes the response data to showPlat, while the failure and network-error callbacks leave the
 * screen unchanged.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.PlatformMoneyModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.PlatformMoneyView;

public class PlatforMoneyPresenter extends RetrofitPresenter {

    PlatformMoneyView platformMoneyView;

    public PlatforMoneyPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Casting fails with ClassCastException if the view is not a PlatformMoneyView.
        platformMoneyView = (PlatformMoneyView) retrofitView;
    }

    public void platformoney(String appUserId) {
        addRequest(getSelfDriverApi().platformoney(appUserId), new CallBackListener<ResponseRetrofit<PlatformMoneyModule>>() {

            @Override
            public void onSuccess(ResponseRetrofit<PlatformMoneyModule> result) {
                platformMoneyView.showPlat(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {


            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
