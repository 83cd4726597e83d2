/*
 * Requests one page of positions for a station, filtered by two int values, xinzi1 and xinzi2. It
 * hands the FindpositionbypayModule list from a successful response to showXinzi on the view. The
 * failure and network-error callbacks only print a marker to standard output and leave the view
 * untouched.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.FindpositionbypayModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FindpositionbypayView;

import java.util.List;

public class FindpositionbypayPresenter extends RetrofitPresenter {
    private FindpositionbypayView view;

    public FindpositionbypayPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view=(FindpositionbypayView)RetrofitView;
    }

    /**
     * The five arguments reach findpositionbypay in the same order. No relation between xinzi1 and
     * xinzi2 is checked before sending.
     */
    public void findpositionbypay(String station, int xinzi1, int xinzi2, int pageIndex, int pageSize){
        addRequest(getSelfDriverApi().findpositionbypay(station, xinzi1, xinzi2, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<FindpositionbypayModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<FindpositionbypayModule>> result) {
                view.showXinzi(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                System.out.println("+=========:fail");
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
                System.out.println("+=========:onNetWorkError");
            }
        });
    }
}
