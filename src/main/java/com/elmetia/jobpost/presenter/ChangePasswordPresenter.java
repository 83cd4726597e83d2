/*
 * Sends a password change for a user, with the old username, old password and new password, and
 * reports every outcome to the ChangePasswordView. Success shows the server's msg, a failure shows
 * the message argument, and a network error shows the throwable's message.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.ChangePasswordView;

public class ChangePasswordPresenter extends RetrofitPresenter {
    ChangePasswordView changePasswordView;

    public ChangePasswordPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // Package-private field set by casting the given RetrofitView, so passing a
        // non-ChangePasswordView throws ClassCastException here.
        this.changePasswordView = (ChangePasswordView) RetrofitView;
    }

    public void changePassword(String appuserid, String oldUsername, String oldPassword, String newPassword) {
        // The four strings are forwarded in the order received, with no local check that the new
        // password differs from the old.
        addRequest(this.getSelfDriverApi().changePassword(appuserid, oldUsername, oldPassword, newPassword),
                new CallBackListener<ResponseRetrofit<Object>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<Object> result) {
                       changePasswordView.showMsg(result.getMsg());
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {
                        changePasswordView.showError(message);
                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                        // getMessage() can be null, in which case showIntentError receives null.
                        changePasswordView.showIntentError(e.getMessage());
                    }
                });
    }
}
