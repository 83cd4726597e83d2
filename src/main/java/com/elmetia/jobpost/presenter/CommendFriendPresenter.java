/*
 * Loads one page of CommendFriendModule entries for a user through the self-driver API, using the
 * caller's page index and page size, and passes the response data to CommendFriendView.show.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CommendFriendModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CommendFriendView;

import java.util.List;

public class CommendFriendPresenter extends RetrofitPresenter {
    private CommendFriendView view;
   public CommendFriendPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // Throws ClassCastException here unless the given view implements CommendFriendView.
        view= (CommendFriendView) RetrofitView;
    }


    /**
     * pageIndex and pageSize reach the API unchanged, so the caller tracks which page to ask for
     * next. Both are int, so swapping them compiles without error.
     */
    public void commendfriend(String appUserId, int pageIndex, int pageSize){
        addRequest(getSelfDriverApi().commendfriend(appUserId, pageIndex, pageSize),new CallBackListener<ResponseRetrofit<List<CommendFriendModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<CommendFriendModule>> listResponseRetrofit) {
                view.show(listResponseRetrofit.getData());
            }

            @Override
            public void onFail(String s, ResponseRetrofit listResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
