/*
 * Sends a user id and a bank card id to the API's deletebankcard call and, on success, shows the
 * server's message through DeleteBankcardView.showMsg.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.DeleteBankcardView;

public class DeleteBankCardPresenter extends RetrofitPresenter {
    private DeleteBankcardView deleteBankcardView;

    public DeleteBankCardPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // This cast throws ClassCastException unless the view implements DeleteBankcardView.
        deleteBankcardView = (DeleteBankcardView) RetrofitView;
    }

    public void deletebankcard(String appUserId, String bankCardId) {
        // The response is typed as Object and only its message is used. getData is never read
        // here.
        addRequest(getSelfDriverApi().deletebankcard(appUserId, bankCardId), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> objectResponseRetrofit) {
                deleteBankcardView.showMsg(objectResponseRetrofit.getMsg());
            }

            @Override
            public void onFail(String s, ResponseRetrofit objectResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
