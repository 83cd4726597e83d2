/*
 * Sends a daily sign request for a user and a count to the server. On success it hands the
 * returned EverydaysignModule to the view, and on failure it hands over the response code. The
 * view given to the constructor must also implement EverydaysignView, because the callbacks reach
 * it through the cast field.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.EverydaysignModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.EverydaysignView;

public class EverydaysignPresenter extends RetrofitPresenter {
    private EverydaysignView view;

    public EverydaysignPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view = (EverydaysignView) RetrofitView;
    }

    public void everydaysign(String appUserId, int num) {

        addRequest(getSelfDriverApi().everydaysign(appUserId, num), new CallBackListener<ResponseRetrofit<EverydaysignModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<EverydaysignModule> result) {
                view.showEvery(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                // Only the numeric code from the response is forwarded here; msg is not passed on
                // to the view.
                view.onSignError(result.getCode());
            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        }, false, false);
    }
}
