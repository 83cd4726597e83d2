/*
 * Loads one page of a user's LiveAllowances records and reports every outcome to
 * GetLiveAllowanceDetailView. The list goes through onGetSuccess, while both server failures and
 * network errors go through onFailed, so the view sees a single failure path.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.LiveAllowances;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.GetLiveAllowanceDetailView;

import java.util.List;

public class GetLiveAllowanceDetailPresenter extends RetrofitPresenter {
    private GetLiveAllowanceDetailView view;

    public GetLiveAllowanceDetailPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view = (GetLiveAllowanceDetailView) RetrofitView;
    }

    public void findLiveAllowances(String appUserId, int pageIndex, int pageSize){
        addRequest(getSelfDriverApi().findLiveAllowances(appUserId, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<LiveAllowances>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<LiveAllowances>> result) {
                view.onGetSuccess(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                view.onFailed(msg);
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
                // A network error carries no server message, so the throwable's own message is
                // used instead. Throwable.getMessage() may return null, and that null then reaches
                // onFailed.
                view.onFailed(throwable.getMessage());
            }
        });
    }
}
