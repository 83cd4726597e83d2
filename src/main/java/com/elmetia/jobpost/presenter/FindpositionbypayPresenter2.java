/*
 * Requests one page of positions for a station, filtered by a single int value, xinzi1. It passes
 * the FindpositionbypayModule2 list from a successful response to showXinzi2 on the
 * FindpositionbypayView2 cast from the constructor argument.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.FindpositionbypayModule2;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FindpositionbypayView2;

import java.util.List;

public class FindpositionbypayPresenter2 extends RetrofitPresenter {
    /**
     * Set once in the constructor; a ClassCastException there means the caller's view does not
     * implement FindpositionbypayView2.
     */
    private FindpositionbypayView2 view;

    public FindpositionbypayPresenter2(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view=(FindpositionbypayView2)RetrofitView;
    }

    /**
     * Unlike FindpositionbypayPresenter, this sends only one xinzi value, to findpositionbypay2.
     * The remaining arguments are forwarded unchanged.
     */
    public void findpositionbypay2(String station, int xinzi1,  int pageIndex, int pageSize) {
        addRequest(getSelfDriverApi().findpositionbypay2(station, xinzi1,  pageIndex,  pageSize), new CallBackListener<ResponseRetrofit<List<FindpositionbypayModule2>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<FindpositionbypayModule2>> result) {
                view.showXinzi2(result.getData());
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
