/*
 * Sends one system-notification id to the seesystem API call and shows the reply message.
 * seesystem queues the call with addRequest. The data is typed as Object and unused, so on success
 * only the message reaches showMsg, and failures or network errors produce no view call.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.SeeSystemView;

public class SeeSystemPresenter extends RetrofitPresenter {

    private SeeSystemView view;

    public SeeSystemPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // This presenter requires a SeeSystemView, and any other view makes construction throw
        // ClassCastException.
        view = (SeeSystemView) retrofitView;
    }

    public void seesystem(String id) {
        addRequest(
                getSelfDriverApi().seesystem(id),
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
