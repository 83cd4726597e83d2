/*
 * Fetches a user's records for the current day as a list of ClockModule through the self-driver
 * API, then hands the response's data to ClockRecordView.showMsg.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.ClockModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.ClockRecordView;

import java.util.List;

public class ClockRecordPresenter extends RetrofitPresenter {
    private ClockRecordView view;
  public   ClockRecordPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // This cast throws ClassCastException unless the view passed to the constructor implements
        // ClockRecordView.
        view= (ClockRecordView) RetrofitView;
    }

    public void todayClock(String appUserId){
        // The API call and its listener go together to the inherited addRequest. Of the three
        // callbacks, only onSuccess reaches the view.
        addRequest(getSelfDriverApi().todayClock(appUserId),new CallBackListener<ResponseRetrofit<List<ClockModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<ClockModule>> listResponseRetrofit) {
                view.showMsg(listResponseRetrofit.getData());
            }

            @Override
            public void onFail(String s, ResponseRetrofit listResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
