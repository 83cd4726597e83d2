/*
 * Requests one page of positions for a station. It passes the resulting list of
 * FindpositionbydataModule to showZuijin on the FindPositionbydateView cast from the constructor
 * argument.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.FindpositionbydataModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FindPositionbydateView;

import java.util.List;

public class FindpositionbydataPresenter extends RetrofitPresenter {
    /**
     * Holds the same object that was given to super, typed as the view interface so the success
     * callback can call showZuijin.
     */
    private FindPositionbydateView view;

    public FindpositionbydataPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view=(FindPositionbydateView)RetrofitView;
    }

    /**
     * station, pageIndex and pageSize are forwarded unchanged to findPositionbydate, with no
     * checks made here.
     */
    public void findPositionbydate(String station, int pageIndex, int pageSize) {
        addRequest(getSelfDriverApi().findPositionbydate(station, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<FindpositionbydataModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<FindpositionbydataModule>> result) {
                view.showZuijin(result.getData());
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
