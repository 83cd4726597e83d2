/*
 * Pages through the jobs a factory is recruiting for and hands each page to the screen.
 * recruitingJob forwards the factory id, page index and page size unchanged to the API call,
 * queues it with addRequest, and on success passes the page's data to show. The failure and
 * network-error callbacks are empty, so the view hears nothing in those cases.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.RecruitingJobModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.RecruitingJobView;

import java.util.List;

public class RecruitingJobPresenter extends RetrofitPresenter {
    private RecruitingJobView recruitingJobView;

    public RecruitingJobPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException if the view is not a RecruitingJobView.
        recruitingJobView = (RecruitingJobView) retrofitView;
    }


    /**
     * The paging values pass through unchecked, so the caller picks which page and how many rows
     * per page.
     */
    public void recruitingJob(String factoryId, int pageIndex, int pageSize) {

        addRequest(
                getSelfDriverApi().recruitingJob(factoryId, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<RecruitingJobModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<RecruitingJobModule>> result) {
                        recruitingJobView.show(result.getData());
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
