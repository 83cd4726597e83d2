/*
 * Sends an SMS request for a phone number through the sendSMS2 endpoint and shows the reply
 * message. sendSMS2 queues the call with addRequest in its two-argument form. On success it passes
 * the response message to showMsg, and failures and network errors are ignored.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.SMSBean2;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.SMSView2;

public class SMSPresenter2 extends RetrofitPresenter {

    private SMSView2 smsView;

    public SMSPresenter2(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // This presenter requires an SMSView2, and any other view makes construction throw
        // ClassCastException.
        smsView = (SMSView2) retrofitView;
    }

    public void sendSMS2(String phone) {

        addRequest(getSelfDriverApi().sendSMS2(phone), new CallBackListener<ResponseRetrofit<SMSBean2>>() {
            @Override
            public void onSuccess(ResponseRetrofit<SMSBean2> result) {
                smsView.showMsg(result.getMsg());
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
