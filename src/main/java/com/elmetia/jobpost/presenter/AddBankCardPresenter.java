/*
 * Sends a new bank card's holder name, bank, branch, card number and identity number for a user,
 * and shows the server's message on success. The constructor keeps the same view object under its
 * AddBankcardView type. addbankcard then hands the API call and a listener to the inherited
 * addRequest. Only onSuccess acts; the failure and network-error handlers leave the view
 * untouched.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.AddBankcardView;

public class AddBankCardPresenter extends RetrofitPresenter {
    private AddBankcardView addBankcardView;

    public AddBankCardPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // Casting here means a RetrofitView that is not an AddBankcardView fails with
        // ClassCastException at construction, not later inside a callback.
        this.addBankcardView = (AddBankcardView) RetrofitView;
    }

    /**
     * 添加银行卡
     */
    public void addbankcard(String appuserid, String realName, String openingbank, String openingbranch, String banknumber, String identitycard) {
        addRequest(this.getSelfDriverApi().addbankcard(appuserid, realName, openingbank, openingbranch, banknumber, identitycard),
                new CallBackListener<ResponseRetrofit<Object>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<Object> result) {
                        addBankcardView.showMsg(result.getMsg());
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {

                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                    }
                });
    }
}
