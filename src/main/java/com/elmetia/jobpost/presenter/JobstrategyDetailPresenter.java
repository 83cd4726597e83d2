/*
 * Loads one strategy item by id and shows the JobstrategyModule in JobstrategyDetailView; the
 * constructor casts the generic view so the success callback can use it.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.JobstrategyModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.JobstrategyDetailView;

public class JobstrategyDetailPresenter extends RetrofitPresenter {
    private JobstrategyDetailView view;
    public JobstrategyDetailPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Throws ClassCastException at construction if the view is not a JobstrategyDetailView.
        view=(JobstrategyDetailView)retrofitView;
    }
    /* *
     *锦囊详情
     *
     * id   锦囊id
     **/
    public void jobstrategy(String id){
        // Calls jobstrategyById, the single-item endpoint, so the response holds one
        // JobstrategyModule rather than the list JobstrategyPresenter receives.
        addRequest(getSelfDriverApi().jobstrategyById(id), new CallBackListener<ResponseRetrofit<JobstrategyModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<JobstrategyModule> result) {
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
