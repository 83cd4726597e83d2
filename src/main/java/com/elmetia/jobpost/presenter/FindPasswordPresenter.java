/*
 * Both outcomes reach FindPasswordView as text: showMsg gets the response message on success, and
 * showError gets the failure message. Because of this, the view needs no knowledge of the response
 * type.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FindPasswordView;

/**
 * Presenter for resetting a password by phone number; the server message reaches the view.
 */
public class FindPasswordPresenter extends RetrofitPresenter {
    /**
     * Holds the constructor argument cast to FindPasswordView; the cast throws ClassCastException
     * for any other view type.
     */
    private FindPasswordView findPasswordView;

    public FindPasswordPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        findPasswordView = (FindPasswordView) RetrofitView;
    }

    /**
     * The phone and password are sent as given, with no checks made here.
     */
    public void findPassword(String phone, String password){

        addRequest(getSelfDriverApi().findPassword(phone,password), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                findPasswordView.showMsg(result.getMsg());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                findPasswordView.showError(msg);
            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
