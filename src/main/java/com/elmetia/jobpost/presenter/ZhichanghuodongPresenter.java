/*
 * Loads a page of WorkplaceactivityModule items from the jobactivity endpoint and shows the list
 * on a ZhichanghuodongView. Unlike the other paged requests here, it takes no user or station
 * filter, only pageIndex and pageSize. The view is the constructor's RetrofitView, cast once to
 * ZhichanghuodongView.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.WorkplaceactivityModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.ZhichanghuodongView;

import java.util.List;

public class ZhichanghuodongPresenter  extends RetrofitPresenter{
    private ZhichanghuodongView view;
    public ZhichanghuodongPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view = (ZhichanghuodongView) RetrofitView;
    }
    public void jobactivity(int pageIndex, int pageSize){
        addRequest(getSelfDriverApi().jobactivity(pageIndex,pageSize), new CallBackListener<ResponseRetrofit<List<WorkplaceactivityModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<WorkplaceactivityModule>> result) {
             // The list from getData is passed on as is, so an empty page reaches show as whatever
             // empty or null value the server response holds.
             view.show(result.getData());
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
