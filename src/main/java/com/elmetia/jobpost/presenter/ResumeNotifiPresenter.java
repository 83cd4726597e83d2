/*
 * Pages through resume notifications for a user and shows each page. resumenotifi passes the user
 * id, page index and page size straight to the API call, queues it with addRequest, and on success
 * hands the list to show. The failure and network-error callbacks leave the view untouched.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.ResumenotifiModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.ResumeNotifiView;

import java.util.List;

public class ResumeNotifiPresenter extends RetrofitPresenter {

    private ResumeNotifiView view;

    public ResumeNotifiPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // The cast requires a ResumeNotifiView, otherwise construction throws ClassCastException.
        this.view = (ResumeNotifiView) retrofitView;
    }

    public void resumenotifi(String appUserId, int pageIndex, int pageSize) {
        addRequest(
                getSelfDriverApi().resumenotifi(appUserId, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<ResumenotifiModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<ResumenotifiModule>> result) {
                        // Only the data list reaches the view, and the response message is not
                        // shown.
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
