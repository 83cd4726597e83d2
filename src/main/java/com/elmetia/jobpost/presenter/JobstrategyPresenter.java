/*
 * Fetches one page of strategy items and passes the list of JobstrategyModule to JobstrategyView;
 * each call requests a single page, so the caller keeps track of paging.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.JobstrategyModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.JobstrategyView;

import java.util.List;

public class JobstrategyPresenter extends RetrofitPresenter {
    private JobstrategyView view;
    public JobstrategyPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements JobstrategyView.
        view=(JobstrategyView)retrofitView;
    }
    /* *
     *锦囊列表
     *
     * PageIndex  第 几 页
     * PageSize  每页数量
     **/
    public void jobstrategy(int PageIndex,int PageSize){
        // PageIndex and PageSize are sent unchanged, for example (2, 10) requests page 2 at ten
        // items per page; no range check is made here.
        addRequest(getSelfDriverApi().jobstrategy(PageIndex, PageSize), new CallBackListener<ResponseRetrofit<List<JobstrategyModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<JobstrategyModule>> result) {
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
