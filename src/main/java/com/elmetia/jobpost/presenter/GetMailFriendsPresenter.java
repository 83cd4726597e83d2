/*
 * Sends a mail-friends request through the shared API and shows the server's message on success;
 * the constructor binds the GetMailFriendsView that receives it.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.GetMailFriendsView;

public class GetMailFriendsPresenter  extends RetrofitPresenter {
    private GetMailFriendsView view;
    public GetMailFriendsPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // The cast throws ClassCastException at construction unless the passed view also
        // implements GetMailFriendsView.
        view=(GetMailFriendsView)retrofitView;
    }
    public void getMailFriends (int type,String appUserId,int phoneType,String mailList)
    {
        // All four arguments go to the API call unchanged; on success only the response message,
        // not its data, reaches the view.
        addRequest(getSelfDriverApi().getMailFriends(type,appUserId,phoneType,mailList), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                view.showMsg(result.getMsg());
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
