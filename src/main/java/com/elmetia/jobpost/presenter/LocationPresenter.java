/*
 * Requests a list of LocationModule entries for a given status flag and shows them in
 * LocationView; the constructor keeps the view cast to that interface.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.LocationModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.LocationView;

import java.util.List;

public class LocationPresenter  extends RetrofitPresenter {

    LocationView locationView;

    public LocationPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // A view that does not implement LocationView makes this cast throw ClassCastException.
        locationView=(LocationView)retrofitView;
    }
    /* *
     * 是否为未登录状态
     *
     * Status是否为未登录状态
     **/
    public void location(int Status){
        // Status is forwarded to the API as is, with no check on its value; on success the whole
        // returned list goes to the view.
        addRequest(getSelfDriverApi().location(Status), new CallBackListener<ResponseRetrofit<List<LocationModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<LocationModule>> result) {
                locationView.show(result.getData());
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
