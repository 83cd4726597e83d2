/*
 * Pages through a user's salary records and hands each page to the screen. salary forwards the
 * user id, page index and page size unchanged to the API call, queues it with addRequest, and on
 * success passes the list to show. The failure and network-error callbacks do nothing.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.SalaryModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.SalaryView;

import java.util.List;

public class SalaryPresenter extends RetrofitPresenter {

    private SalaryView view;

    public SalaryPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // The cast makes construction throw ClassCastException if the view is not a SalaryView.
        view = (SalaryView) retrofitView;

    }

    public void salary(String appUserId, int pageIndex, int pageSize) {
        addRequest(
                getSelfDriverApi().salary(appUserId, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<SalaryModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<SalaryModule>> result) {
                        // Each page is passed on alone, and merging pages is left to the view.
                        view.show(result.getData());
                    }

                    @Override
                    public void onFail(String msg, ResponseRetrofit result) {


                    }

                    @Override
                    public void onNetWorkError(Throwable throwable) {

                    }
                }
        );
    }
}
