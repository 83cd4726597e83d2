/*
 * Posts community content, made of a user id, image ids and a description, and shows the server's
 * message when the call succeeds. The view is cast once in the constructor and is used only by
 * onSuccess. The failure and network-error handlers do nothing.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.AddCommunityView;

public class AddCommunityPresenter extends RetrofitPresenter {
    private AddCommunityView view;

    public AddCommunityPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // A RetrofitView that does not implement AddCommunityView throws ClassCastException here,
        // before any request is made.
        this.view = (AddCommunityView) RetrofitView;
    }

    /**
     * 发布社区内容
     */
    public void addcommunity(String appUserId, String imageIds, String describe) {
        // imageIds travels as one String, passed to the API exactly as received.
        addRequest(this.getSelfDriverApi().addcommunity(appUserId, imageIds, describe),
                new CallBackListener<ResponseRetrofit<Object>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<Object> result) {
                        view.showMsg(result.getMsg());
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {

                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                    }
                });
    }
}
