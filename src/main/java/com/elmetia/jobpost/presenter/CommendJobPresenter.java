/*
 * Requests a list of CommendJobBean for a station through the self-driver API and passes the
 * outcome to a CommendJobView. On success the response data goes to show. On a server failure the
 * response's own message goes to showError.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CommendJobBean;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CommendJobView;

import java.util.List;

public class CommendJobPresenter extends RetrofitPresenter {
    private CommendJobView commendJobView;

    public CommendJobPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // The constructor throws ClassCastException unless the view implements CommendJobView.
        commendJobView = (CommendJobView) RetrofitView;
    }

    public void showCommendJob(String station) {
        addRequest(getSelfDriverApi().showCommendJob(station), new CallBackListener<ResponseRetrofit<List<CommendJobBean>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<CommendJobBean>> listResponseRetrofit) {

                commendJobView.show(listResponseRetrofit.getData());
            }

            @Override
            public void onFail(String s, ResponseRetrofit listResponseRetrofit) {
                // The message is read from the response object rather than from the string s,
                // which ClockPresenter and DeletepostPresenter show instead.
                commendJobView.showError(listResponseRetrofit.getMsg());
            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
