/*
 * Registers a user from phone, code and extendUsername and reports the outcome to the screen.
 * register queues the API call with addRequest. On success the returned RegisterBean goes to show,
 * and on a failed response its message goes to showError. A network error is ignored.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.RegisterBean;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.RegisterView;

public class RegisterPresenter extends RetrofitPresenter {

    private RegisterView registerView;

    public RegisterPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view is a RegisterView.
        registerView = (RegisterView) retrofitView;
    }

    public void register(String phone, String code, String extendUsername) {

        addRequest(getSelfDriverApi().register(phone, code, extendUsername), new CallBackListener<ResponseRetrofit<RegisterBean>>() {
            @Override
            public void onSuccess(ResponseRetrofit<RegisterBean> result) {
                registerView.show(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                // The failure path shows the msg argument as given rather than reading anything
                // from the result object.
                registerView.showError(msg);

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }


}
