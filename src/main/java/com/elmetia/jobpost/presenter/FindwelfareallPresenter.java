/*
 * Fetches the complete list of welfare types, with no arguments or paging. It hands the
 * AllWealfareTypeModule list from a successful response to showWelfare on the FindwelfareallView
 * cast from the constructor argument.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.AllWealfareTypeModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FindwelfareallView;

import java.util.List;

public class FindwelfareallPresenter extends RetrofitPresenter {
    /**
     * Cast once in the constructor; the cast throws if the view is of another type.
     */
    private FindwelfareallView view;

    public FindwelfareallPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view=(FindwelfareallView)RetrofitView;
    }

    /**
     * Takes no user id or page values; the whole list comes back in one response.
     */
    public void findWelfareAll(){
        addRequest(getSelfDriverApi().findWelfareAll(), new CallBackListener<ResponseRetrofit<List<AllWealfareTypeModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<AllWealfareTypeModule>> result) {
            view.showWelfare(result.getData());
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
