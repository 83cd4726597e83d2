/*
 * Checks a username with the server and shows whatever comes back. check queues the call with
 * addRequest and reports every outcome through showMsg. Success and failure both show the response
 * message, and a network error shows the exception's text.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CheckModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.TestView;

public class TestPresenter extends RetrofitPresenter {
    private CheckModule checkModule;
    private TestView iView;

    public TestPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view is a TestView.
        iView = (TestView) retrofitView;
    }

    public void check(String username) {
        addRequest(getSelfDriverApi().check(username), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                iView.showMsg(result.getMsg());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                // On failure the text comes from result.getMsg(), not from the msg argument.
                iView.showMsg(result.getMsg());
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
                iView.showMsg(throwable.toString());
            }
        });
    }


}
