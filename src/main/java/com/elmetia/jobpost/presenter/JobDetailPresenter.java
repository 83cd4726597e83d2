/*
 * Fetches the details of one job by id and shows the returned JobDetailsModule in JobDetailsView;
 * the view is narrowed from the generic interface in the constructor.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.JobDetailsModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.JobDetailsView;

public class JobDetailPresenter extends RetrofitPresenter {
    private JobDetailsView jobDetailsView;
    public JobDetailPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // A view that does not implement JobDetailsView makes construction fail with
        // ClassCastException.
        jobDetailsView=(JobDetailsView)retrofitView;
    }
    /* *
     * 岗位详情
     *
     * id职位id
     **/
    public void jobDetails(String id){
        // The id passes straight to the API; on success the data goes to the view with no null
        // check.
        addRequest(getSelfDriverApi().jobDetails(id), new CallBackListener<ResponseRetrofit<JobDetailsModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<JobDetailsModule> result) {
                jobDetailsView.show(result.getData());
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
