/*
 * Records a friend request from one user to another through the API, and shows the server's
 * message on success. The constructor casts the view once. Only onSuccess reaches it; the failure
 * and network-error handlers are empty.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.AddFriendRecordView;

public class AddFriendRecordPresenter extends RetrofitPresenter {
    private AddFriendRecordView view;

    public AddFriendRecordPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // A RetrofitView that is not an AddFriendRecordView throws ClassCastException here, at
        // construction.
        this.view = (AddFriendRecordView) RetrofitView;
    }

    /**
     * 添加好友申请记录
     */
    public void addfriendrecord(String appUserId, String toAppUserId) {
        // appUserId and toAppUserId are passed positionally, so their order here is the order the
        // API receives.
        addRequest(this.getSelfDriverApi().addfriendrecord(appUserId, toAppUserId),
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
