/*
 * Fetches one CornerNumModule for a user id through the self-driver API and passes the response
 * data to CornerNumView.shownum on success.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CornerNumModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CornerNumView;

public class CornerNumPresenter extends RetrofitPresenter {
    private CornerNumView view;
   public CornerNumPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // Throws ClassCastException here unless the given view implements CornerNumView.
        view= (CornerNumView) RetrofitView;
    }

    public void cornernum(String appUserId){
        // The response holds a single CornerNumModule rather than a list, so shownum receives one
        // object per request.
        addRequest(getSelfDriverApi().cornernum(appUserId), new CallBackListener<ResponseRetrofit<CornerNumModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<CornerNumModule> cornerNumModuleResponseRetrofit) {
                view.shownum(cornerNumModuleResponseRetrofit.getData());
            }

            @Override
            public void onFail(String s, ResponseRetrofit cornerNumModuleResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
