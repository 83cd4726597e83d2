/*
 * Saves a friend relation through the API and shows the server's message when the call succeeds.
 * The view is cast once in the constructor and used only by onSuccess; failures and network errors
 * are not reported.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.AddFriendView;

public class AddFriendPresenter extends RetrofitPresenter {
    private AddFriendView view;

    public AddFriendPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // A RetrofitView that does not implement AddFriendView fails here with ClassCastException.
        this.view = (AddFriendView) RetrofitView;
    }

    /**
     * 保存好友
     */
    public void saveFriends(String id, String appUserId) {
        // id and appUserId are forwarded in the order received, with no checks on either.
        addRequest(this.getSelfDriverApi().saveFriends(id, appUserId),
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
