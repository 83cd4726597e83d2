/*
 * Sends a user's new nickname to the self-driver API and tells the view when the change succeeds.
 * The response body is typed as Object and never read, so the callback itself is the only success
 * signal. The view reference is the constructor argument cast to UpdateNickNameView.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.UpdateNickNameView;

public class UpdateNickNamePresenter extends RetrofitPresenter {
    private UpdateNickNameView updateNickNameView;
    public UpdateNickNamePresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        updateNickNameView=(UpdateNickNameView)RetrofitView;
    }
    public void updateNickName(String appUserId, String nickName) {
        addRequest(getSelfDriverApi().updateNickName(appUserId,nickName), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                // No data comes back with this call, so the view has to keep the nickname it
                // submitted if it wants to display it.
                updateNickNameView.onChangeSuccess();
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
