/*
 * Fetches the gift list with no arguments. It passes the GetGiftModule list from a successful
 * response to show on the GetGiftView cast from the constructor argument.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.GetGiftModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.GetGiftView;

import java.util.List;

public class GetGiftPresenter extends RetrofitPresenter {
    private GetGiftView view;

    public GetGiftPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view=(GetGiftView)RetrofitView;
    }

    /**
     * No user id or paging is sent, so the whole list from the response is handed to the view in
     * one call.
     */
    public void getGift(){
        addRequest(getSelfDriverApi().getGift(), new CallBackListener<ResponseRetrofit<List<GetGiftModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<GetGiftModule>> result) {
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
