/*
 * Searches the common-question list by keyword and passes the resulting list of JobdisabuseModule
 * to JobdisabuseView; the constructor stores the view cast to that interface.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.JobdisabuseModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.JobdisabuseView;

import java.util.List;

public class JobdisabusePresenter extends RetrofitPresenter {
    private JobdisabuseView view;
    public JobdisabusePresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements JobdisabuseView.
        view=(JobdisabuseView)retrofitView;
    }
    /* *
     *常见问题列表
     *
     * search查询关键字
     **/
    public void findJobAnswerAll(String search){
        // The search string goes to the API unchanged, and the returned list is handed to the view
        // whole, without filtering or a null check.
        addRequest(getSelfDriverApi().findJobAnswerAll(search), new CallBackListener<ResponseRetrofit<List<JobdisabuseModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<JobdisabuseModule>> result) {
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
