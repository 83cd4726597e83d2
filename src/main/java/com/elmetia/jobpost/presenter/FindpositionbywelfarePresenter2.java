/*
 * Requests one page of positions for a station, with no welfare filter argument. It passes the
 * FindpositionbywelfareModule2 list from a successful response to showwelfare2 on the
 * FindpositionbywelfareView2 cast from the constructor argument.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.FindpositionbywelfareModule2;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FindpositionbywelfareView2;

import java.util.List;

public class FindpositionbywelfarePresenter2 extends RetrofitPresenter {
    /**
     * Holds the same object that was given to super, under the narrower view type that the success
     * callback uses.
     */
    private FindpositionbywelfareView2 view;

    public FindpositionbywelfarePresenter2(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view=(FindpositionbywelfareView2)RetrofitView;
    }

    /**
     * Unlike findpositionbywelfare, this takes only the station and paging values, and sends them
     * unchanged to findpositionbywelfare2.
     */
    public void findpositionbywelfare2(String station, int pageIndex, int pageSize) {
        addRequest(getSelfDriverApi().findpositionbywelfare2(station, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<FindpositionbywelfareModule2>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<FindpositionbywelfareModule2>> result) {
                view.showwelfare2(result.getData());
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
