/*
 * Loads a list of ContactFriendModule for a user through the self-driver API and hands the
 * response data to ContactFriendView.showMsg. The only input is the user id, with no page index or
 * size, unlike CommendFriendPresenter.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.ContactFriendModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.ContactFriendView;

import java.util.List;

public class ContactFriendPresenter extends RetrofitPresenter {
    private ContactFriendView view;
    public ContactFriendPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // This cast throws ClassCastException unless the view implements ContactFriendView.
        view= (ContactFriendView) RetrofitView;
    }
    public void contactfriend(String appUserId){
        addRequest(getSelfDriverApi().contactfriend(appUserId), new CallBackListener<ResponseRetrofit<List<ContactFriendModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<ContactFriendModule>> listResponseRetrofit) {
                view.showMsg(listResponseRetrofit.getData());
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
