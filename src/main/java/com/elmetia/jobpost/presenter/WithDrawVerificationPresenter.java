/*
 * Sends the same user, card, amount and code values as a withdrawal to a separate verification
 * endpoint, then shows the returned string through showVerificationSuccess. The view reference is
 * the base-class RetrofitView cast to WithDrawVerificationView, and the cast throws at
 * construction if the screen does not implement it.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.WithDrawVerificationView;

public class WithDrawVerificationPresenter extends RetrofitPresenter {
    WithDrawVerificationView withDrawView;
    public WithDrawVerificationPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        withDrawView = (WithDrawVerificationView) RetrofitView;
    }
    public  void withdrawalsVerification(String appUserId,String bankCardId, String money,String codes){
        addRequest(getSelfDriverApi().withdrawalsVerification(appUserId,bankCardId,money,codes), new CallBackListener<ResponseRetrofit<String>>() {
            @Override
            public void onSuccess(ResponseRetrofit<String> result) {
                // The data string is forwarded exactly as received, including when it is null.
                withDrawView.showVerificationSuccess(result.getData());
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
