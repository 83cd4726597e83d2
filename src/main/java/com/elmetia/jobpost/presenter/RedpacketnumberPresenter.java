/*
 * Fetches a single red packet number record for one user and passes it to the screen.
 * getRedPacketNumber queues the API call with addRequest and, on success, hands the response data
 * to showMsg. The fail and network-error callbacks are empty.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.PacketnumModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.RedpacketnumerView;

public class RedpacketnumberPresenter extends RetrofitPresenter {

    private RedpacketnumerView view;


    public RedpacketnumberPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements RedpacketnumerView.
        view = (RedpacketnumerView) retrofitView;
    }



    public void getRedPacketNumber(String appUserId) {
        addRequest(
                getSelfDriverApi().getRedPacketNumber(appUserId),
                new CallBackListener<ResponseRetrofit<PacketnumModule>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<PacketnumModule> result) {
                        // showMsg here receives the PacketnumModule data object, not the
                        // response's message text.
                        view.showMsg(result.getData());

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
