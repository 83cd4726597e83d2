/*
 * Requests one page of positions for a station, filtered by a welfare string. It passes the
 * FindpositionbywelfareModule list from a successful response to showwelfarettype on the
 * FindpositionbywelfareView cast from the constructor argument.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.FindpositionbywelfareModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FindpositionbywelfareView;

import java.util.List;

public class FindpositionbywelfarePresenter extends RetrofitPresenter {
    /**
     * The constructor cast fails with ClassCastException if the view is of another type.
     */
    private FindpositionbywelfareView view;

    public FindpositionbywelfarePresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view=(FindpositionbywelfareView)RetrofitView;
    }

    /**
     * welfare goes to the API as one String, unchanged. station and the paging values are likewise
     * passed straight through.
     */
    public void findpositionbywelfare(String station, String  welfare, int pageIndex, int pageSize){
        addRequest(getSelfDriverApi().findpositionbywelfare(station, welfare, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<FindpositionbywelfareModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<FindpositionbywelfareModule>> result) {
                view.showwelfarettype(result.getData());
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
