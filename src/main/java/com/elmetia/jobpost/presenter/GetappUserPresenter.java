/*
 * Loads a user's profile by id and hands the parsed GetappUserModule to GetappUserView; the
 * constructor keeps the view cast to that interface so the callback can reach it.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.GetappUserModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.GetappUserView;

public class GetappUserPresenter extends RetrofitPresenter {
    private GetappUserView view;
    public GetappUserPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
      // A view that does not implement GetappUserView makes this cast throw ClassCastException
      // when the presenter is built.
      view=(GetappUserView)retrofitView;
    }
    /* *
     *    根据用户Id获取用户信息
     *
     *    id 用户id
     **/
    public void getAppUser (String id)
    {
        addRequest(getSelfDriverApi().getAppUser(id), new CallBackListener<ResponseRetrofit<GetappUserModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<GetappUserModule> result) {
                // The view receives getData() directly, with no null check in between.
                view.showAppuser(result.getData());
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
