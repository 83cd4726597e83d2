/*
 * Sends a user id, a factory id and a position id to the API's deliveryresume call and, on
 * success, shows the server's message through DeliveryResumeView.showMsg.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.DeliveryResumeView;

public class DeliveryResumePresenter extends RetrofitPresenter {
    private DeliveryResumeView deliveryResumeView;

    public DeliveryResumePresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // This cast throws ClassCastException unless the view implements DeliveryResumeView.
        deliveryResumeView = (DeliveryResumeView) RetrofitView;
    }

    public void deliveryresume(String appUserId, String factoryId, String positionId) {
        // The three ids are all Strings passed by position, so swapping factoryId and positionId
        // compiles but sends each in the other's place.
        addRequest(getSelfDriverApi().deliveryresume(appUserId, factoryId, positionId), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> objectResponseRetrofit) {
                deliveryResumeView.showMsg(objectResponseRetrofit.getMsg());
            }

            @Override
            public void onFail(String s, ResponseRetrofit objectResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });

    }
}
