/*
 * Fetches one page of platform activities for a station and type and hands the list to the screen.
 * The constructor casts the given view once. platformactivity then queues the API call through
 * addRequest, and on success passes the response data straight to show. The failure and
 * network-error callbacks do nothing.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.PlatformActivityModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.PlatformActivityView;

import java.util.List;

public class PlatforActivityPresenter extends RetrofitPresenter {

    PlatformActivityView view;


    public PlatforActivityPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // The cast throws ClassCastException unless the view passed in also implements
        // PlatformActivityView.
        view = (PlatformActivityView) retrofitView;
    }


    public void platformactivity(String station, int type, int pageIndex, int pageSize) {
        addRequest(getSelfDriverApi().platformactivity(station, type, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<PlatformActivityModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<PlatformActivityModule>> result) {
                view.show(result.getData());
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
