/*
 * Sends one resume-notification id to the viewresumenotifi call and shows the reply message.
 * seeResume queues the call with addRequest. The response body is typed as Object and not read, so
 * on success only the message goes to showMsg. Failures and network errors are ignored.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.SeeResumeView;

public class SeeResumePresenter extends RetrofitPresenter {

    private SeeResumeView view;

    public SeeResumePresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements SeeResumeView.
        this.view = (SeeResumeView) retrofitView;
    }

    public void seeResume(String id) {
        addRequest(
                getSelfDriverApi().viewresumenotifi(id),
                new CallBackListener<ResponseRetrofit<Object>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<Object> result) {
                        view.showMsg(result.getMsg());
                    }

                    @Override
                    public void onFail(String msg, ResponseRetrofit result) {

                    }

                    @Override
                    public void onNetWorkError(Throwable throwable) {

                    }
                }
        );
    }
}
