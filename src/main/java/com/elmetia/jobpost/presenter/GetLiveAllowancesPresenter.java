/*
 * Works with a single LiveAllowances record of a user: one call loads it by id, and another
 * submits a withdrawal request against it with a bank card, amount and code. Both calls go through
 * addRequest and report to the GetLiveAllowancesView cast from the constructor argument. They
 * share onFailed for server failures, while each success has its own view method.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.LiveAllowances;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.GetLiveAllowancesView;

public class GetLiveAllowancesPresenter extends RetrofitPresenter {
    private GetLiveAllowancesView view;

    public GetLiveAllowancesPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view = (GetLiveAllowancesView) RetrofitView;
    }

    public void findLiveAllowancesByAppUserId(String appUserId, String liveAllowancesId){
        addRequest(getSelfDriverApi().findLiveAllowancesByAppUserId(appUserId, liveAllowancesId), new CallBackListener<ResponseRetrofit<LiveAllowances>>() {
            @Override
            public void onSuccess(ResponseRetrofit<LiveAllowances> result) {
                view.onGetSuccess(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                view.onFailed(msg);
            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
    /**
     * All five values are sent as Strings, in this order, to applicationWithdrawalsById;
     * applicationMoney is not parsed or range-checked here. The response is read as a
     * LiveAllowances record and handed to withdrawalsById. Network errors reach onFailed with the
     * throwable's message, which may be null.
     */
    public void applicationWithdrawalsById(String appUserId, String liveAllowancesId, String bankCardId,String applicationMoney,String code){
        addRequest(getSelfDriverApi().applicationWithdrawalsById(appUserId, liveAllowancesId, bankCardId,applicationMoney,code), new CallBackListener<ResponseRetrofit<LiveAllowances>>() {
            @Override
            public void onSuccess(ResponseRetrofit<LiveAllowances> result) {
                view.withdrawalsById(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                view.onFailed(msg);
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
                view.onFailed(throwable.getMessage());
            }
        });
    }

}
