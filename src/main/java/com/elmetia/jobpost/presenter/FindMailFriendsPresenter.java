/*
 * Sends a user's mail list with a flag to the server and, on success, shows the server's message
 * text through FindMailFriendsView.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FindMailFriendsView;

public class FindMailFriendsPresenter extends RetrofitPresenter {
    /**
     * Package-private and set once in the constructor from the same object passed to super. The
     * cast fails with ClassCastException if that object is not a FindMailFriendsView.
     */
    FindMailFriendsView findMailFriendsView;
    public FindMailFriendsPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        findMailFriendsView = (FindMailFriendsView) RetrofitView;
    }
    public void findMailFriends(String mailList, int flag, String appUserId){
        addRequest(getSelfDriverApi().findMailFriends(mailList,flag,appUserId), new CallBackListener<ResponseRetrofit<Object>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<Object> result) {
                        // The response body is typed Object and is not read; only getMsg() is
                        // shown.
                        findMailFriendsView.showMsg(result.getMsg());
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
