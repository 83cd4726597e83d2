/*
 * Fetches one page of a user's app records and hands the list to the AppRecordView. The
 * constructor casts the view once, and apprecord passes the API call and a listener to addRequest.
 * Only onSuccess acts; failures and network errors leave the view unchanged.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.AppRecordModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.AppRecordView;

import java.util.List;

/**
 * 应用记录列表presenter
 */
public class AppRecordPresenter extends RetrofitPresenter {
    private AppRecordView view;

    public AppRecordPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // A RetrofitView that does not implement AppRecordView throws ClassCastException at
        // construction.
        this.view = (AppRecordView) RetrofitView;
    }

    /**
     * 获取数据
     */
    public void apprecord(String appUserId, int pageIndex, int pageSize) {
        // pageIndex and pageSize are forwarded unchanged, so paging rules come from the API, not
        // from this code.
        addRequest(this.getSelfDriverApi().apprecord(appUserId, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<AppRecordModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<AppRecordModule>> result) {
                        view.show(result.getData());
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {

                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                    }
                });
    }
}
