/*
 * Submits a string of file ids as a user's avatar through the self-driver API and shows the
 * server's response message on the view. Only the ids string is sent, not file content. The view
 * is the constructor's RetrofitView cast to UploadAvatarView.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.UploadAvatarView;

public class UploadAvatarPresenter extends RetrofitPresenter {
    private UploadAvatarView view;
    public UploadAvatarPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view = (UploadAvatarView) RetrofitView;
    }
    public void uploadAvatar(String appUserId,String fileIds) {
        addRequest(getSelfDriverApi().uploadAvatar(appUserId, fileIds), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                // On success only the message text reaches the view; the Object payload is not
                // read.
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
