/*
 * Sends a user id and a community id to the API's deletepost call and routes all three outcomes to
 * DeletepostView. The server message goes to showMsg, the failure string s goes to showError, and
 * the throwable's message goes to showIntentError.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.DeletepostView;

public class DeletepostPresenter extends RetrofitPresenter {
    private DeletepostView view;
    public DeletepostPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // Throws ClassCastException here unless the view implements DeletepostView.
        view= (DeletepostView) RetrofitView;
    }
    public void deletepost(String appUserId, String communityId){

        addRequest(getSelfDriverApi().deletepost(appUserId, communityId),new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> objectResponseRetrofit) {
                view.showMsg(objectResponseRetrofit.getMsg());
            }

            @Override
            public void onFail(String s, ResponseRetrofit objectResponseRetrofit) {
                view.showError(s);
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
                // Throwable.getMessage returns null when the exception has no detail message, so
                // showIntentError can receive null.
                view.showIntentError(throwable.getMessage());
            }
        });
    }
}
