/*
 * Requests a CountModule for a station and a search string through the self-driver API and routes
 * all three outcomes to CountView. Data goes to show, the response message goes to showError, and
 * a fixed network message goes to showIntentError.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CountModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CountView;

public class CountPresenter extends RetrofitPresenter {
    /**
     * This field is package-private rather than private, so classes in this package can reach it
     * directly.
     */
    CountView countView;

    public CountPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        countView = (CountView) RetrofitView;
    }

    public void getCount(String station, String search) {
        addRequest(getSelfDriverApi().getCount(station, search), new CallBackListener<ResponseRetrofit<CountModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<CountModule> countModuleResponseRetrofit) {
                countView.show(countModuleResponseRetrofit.getData());
            }

            @Override
            public void onFail(String s, ResponseRetrofit countModuleResponseRetrofit) {
                countView.showError(countModuleResponseRetrofit.getMsg());
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
            // A fixed text is shown, so the throwable's details never reach the view.
            countView.showIntentError("网络连接错误");
            }
        });
    }

}
