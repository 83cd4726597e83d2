/*
 * Loads one page of a user's friends. It passes the FriendListModule list from a successful
 * response to show on the FriendListView cast from the constructor argument.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.FriendListModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FriendListView;

import java.util.List;

public class FriendListPresenter extends RetrofitPresenter {
    private FriendListView view;

    public FriendListPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view=(FriendListView)RetrofitView;
    }

    /**
     * appUserId, pageIndex and pageSize reach friendlist on the API unchanged. Nothing here tracks
     * which page was last loaded, so the caller supplies the next index.
     */
    public void friendlist(String appUserId,int pageIndex, int pageSize){
        addRequest(getSelfDriverApi().friendlist(appUserId, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<FriendListModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<FriendListModule>> result) {
             view.show(result.getData());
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
