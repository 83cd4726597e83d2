/*
 * Sends a user id and a community id to the API's dropLaud call and shows the server's message
 * through DropLaudView.showMsg on success.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.DropLaudView;

public class DroplaudPresenter extends RetrofitPresenter {
    private DropLaudView dropLaudView;
    public DroplaudPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // Throws ClassCastException here unless the view implements DropLaudView.
        dropLaudView= (DropLaudView) RetrofitView;
    }

    public void dropLaud(String appUserId,String communityId){
        // The response is typed as Object, so only its message is read and passed on.
        addRequest(getSelfDriverApi().dropLaud(appUserId, communityId),new CallBackListener<ResponseRetrofit<Object>>(){
            @Override
            public void onSuccess(ResponseRetrofit<Object> objectResponseRetrofit) {
              dropLaudView.showMsg(objectResponseRetrofit.getMsg());
            }

            @Override
            public void onFail(String s, ResponseRetrofit objectResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
