/*
 * Requests a Rong token for a user and passes the returned string to GetRoongTokenView; the
 * constructor narrows the generic view to that interface so the success callback can reach it.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.GetRoongTokenView;

public class GetRongTokenPresenter extends RetrofitPresenter {
    GetRoongTokenView roongTokenView;
    public GetRongTokenPresenter (@NonNull RetrofitView retrofitView){
        super(retrofitView);
        // Construction throws ClassCastException unless the passed view implements
        // GetRoongTokenView.
        roongTokenView=(GetRoongTokenView)retrofitView;
    }
    public void getRongToken(String appuser){
        addRequest(getSelfDriverApi().getRongToken(appuser), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                // The response data must be non-null here, because toString is called on it before
                // the view is updated.
                System.out.println("================="+"result:"+result.getData().toString());
                // The data is cast to String, so a payload of any other type throws
                // ClassCastException.
                roongTokenView.showSuccessMsg((String)result.getData());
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
