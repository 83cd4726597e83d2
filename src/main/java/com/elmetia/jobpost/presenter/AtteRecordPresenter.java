/*
 * Fetches one page of a user's attendance records for a date and hands the list to the
 * AtteRecordView. The view is cast once in the constructor. Only onSuccess reaches it; failures
 * and network errors are not shown.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.AtteRecordModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.AtteRecordView;

import java.util.List;

/**
 * 考勤记录列表presenter
 */
public class AtteRecordPresenter extends RetrofitPresenter {
    private AtteRecordView atteRecordView;

    public AtteRecordPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // A RetrofitView that is not an AtteRecordView fails here with ClassCastException.
        this.atteRecordView = (AtteRecordView) RetrofitView;
    }

    /**
     * 获取数据
     */
    public void atterecord(String appUserId, String date, int pageIndex, int pageSize) {
        // date is a String passed as given; its format is whatever the API accepts, with no
        // parsing or checks here.
        addRequest(this.getSelfDriverApi().atterecord(appUserId, date, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<AtteRecordModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<AtteRecordModule>> result) {
                        atteRecordView.show(result.getData());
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
