/*
 * Sets a password from phone, code and the new password, and shows the server's reply message.
 * setPassword queues the call with addRequest. On success the message goes to showMsg, but only if
 * the view was a SetPasswordView at construction. Failures and network errors are ignored.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.SetPasswordView;

public class SetpasswordPresenter extends RetrofitPresenter {

    SetPasswordView setPasswordView;

    public SetpasswordPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // This check lets any RetrofitView be passed without throwing, and a view of another type
        // leaves the field null.
        if (retrofitView instanceof SetPasswordView) {
            setPasswordView = (SetPasswordView) retrofitView;
        }
    }

    public void setPassword(String phone, String code, String password) {

        addRequest(getSelfDriverApi().setPassword(phone, code, password), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                // A null field means the constructor got another view type, so the success message
                // is dropped.
                if (setPasswordView != null) {
                    setPasswordView.showMsg(result.getMsg());
                }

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
