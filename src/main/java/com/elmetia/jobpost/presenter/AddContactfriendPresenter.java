/*
 * Submits a user's contact phone numbers through the API to add those contacts as friends, and
 * shows the server's message on success. The constructor casts the view once; the failure and
 * network-error handlers do nothing.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.AddContactfriendView;

public class AddContactfriendPresenter extends RetrofitPresenter {
    private AddContactfriendView view;

    public AddContactfriendPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // Casting at construction means a RetrofitView that is not an AddContactfriendView throws
        // ClassCastException here.
        this.view = (AddContactfriendView) RetrofitView;
    }

    /**
     * 添加通讯录好友
     */
    public void addcontactfriend(String appUserId, String phones) {
        // phones is a single String, forwarded unchanged with the user id, in the same order.
        addRequest(this.getSelfDriverApi().addcontactfriend(appUserId, phones),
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
