/*
 * Sends a clock request through the self-driver API with a user id, a latitude and longitude, an
 * int type and a key. Each of the three outcomes goes to its own ClockView method: the server's
 * message on success, the failure string s on a server failure, and the throwable's message on a
 * network error.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.ClockView;

import java.math.BigDecimal;

public class ClockPresenter extends RetrofitPresenter {
    private ClockView view;
    public ClockPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // The view given to super is also kept here as a ClockView, so the constructor throws
        // ClassCastException for any other RetrofitView.
        view= (ClockView) RetrofitView;
    }

    public void clock(String appUserId, BigDecimal lat, BigDecimal lon, int type,String key){
        // Latitude and longitude go to the API as BigDecimal exactly as the caller passes them, so
        // their precision and scale are the caller's.
        addRequest(getSelfDriverApi().clock(appUserId, lat, lon, type,key),new  CallBackListener<ResponseRetrofit<Object>>(){
            @Override
            public void onSuccess(ResponseRetrofit<Object> objectResponseRetrofit) {
                view.showClock(objectResponseRetrofit.getMsg());
            }

            @Override
            public void onFail(String s, ResponseRetrofit objectResponseRetrofit) {
                view.showError(s);
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
                view.showIntentError(throwable.getMessage());
            }
        });
    }
}
