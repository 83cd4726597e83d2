/*
 * Sends an SMS request for a phone number and type and reports the server's message. sendSMS
 * queues the call with addRequest, adding two false flags. On success the response message goes to
 * showMsg, and on a failed response its message goes to showError. Network errors reach no view
 * method.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.SMSBean;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.SMSView;

public class SMSPresenter extends RetrofitPresenter {

    private SMSView smsView;

    public SMSPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements SMSView.
        smsView = (SMSView) retrofitView;
    }

    public void sendSMS(String phone,int type) {

        // The two trailing false flags are passed to addRequest; only EverydaysignPresenter also
        // passes them.
        addRequest(getSelfDriverApi().sendSMS(phone,type), new CallBackListener<ResponseRetrofit<SMSBean>>() {
            @Override
            public void onSuccess(ResponseRetrofit<SMSBean> result) {
                smsView.showMsg(result.getMsg());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                // The message is read from the result object rather than the msg parameter, so
                // result must be non-null here.
                smsView.showError(result.getMsg());
                System.out.println("==========this is onFail");
            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        },false,false);
    }

}
