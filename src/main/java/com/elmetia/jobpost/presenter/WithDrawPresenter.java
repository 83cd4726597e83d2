/*
 * Requests a withdrawal of money to a bank card for a user and passes the returned string to the
 * view. The amount travels as a String in whatever format the caller supplies. The view is the
 * constructor argument cast to WithDrawView.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.WithDrawView;

public class WithDrawPresenter extends RetrofitPresenter {
    WithDrawView withDrawView;
    public WithDrawPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        withDrawView = (WithDrawView) RetrofitView;
    }
    /**
     * Takes the same four arguments as WithDrawVerificationPresenter.withdrawalsVerification but
     * calls withDrawals, and its string result goes to showWithDrawSuccess.
     */
    public void withDraw(String appUserId,String bankCardId, String money,String codes){
        addRequest(getSelfDriverApi().withDrawals(appUserId,bankCardId,money,codes), new CallBackListener<ResponseRetrofit<String>>() {
            @Override
            public void onSuccess(ResponseRetrofit<String> result) {
                withDrawView.showWithDrawSuccess(result.getData());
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
