/*
 * Loads one page of a user's exchange records and forwards the outcome to an ExchangeRecordsView:
 * the list on success, the server message on failure, and a network-error call otherwise. The
 * constructor casts the given view, so an object that does not implement ExchangeRecordsView fails
 * with ClassCastException at construction.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.ExchangeRecords;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.ExchangeRecordsView;

import java.util.List;

public class ExchangeRecordsActivityPresenter extends RetrofitPresenter {
    /**
     * Holds the same object that was given to super, under its narrower type, so the callbacks can
     * call the record-specific view methods.
     */
    ExchangeRecordsView view;

    public ExchangeRecordsActivityPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view = (ExchangeRecordsView) RetrofitView;
    }

    /**
     * pageIndex and pageSize are passed unchanged to getExchangeRecords; no paging bounds are
     * checked here.
     */
    public void getRecords(String appUserId, int pageIndex, int pageSize) {
        addRequest(getSelfDriverApi().getExchangeRecords(appUserId, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<ExchangeRecords>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<ExchangeRecords>> result) {
                        view.onSuccess(result.getData());
                    }

                    @Override
                    public void onFail(String msg, ResponseRetrofit result) {
                        view.onFailed(msg);

                    }

                    @Override
                    public void onNetWorkError(Throwable throwable) {
                        view.onNetError("");
                    }
                });
    }
}
