/*
 * Submits a user's bank card details to the self-driver API and reports the server's message
 * through an AddBankcardView. Six strings flow unchanged from addbankcard into the API call. The
 * constructor's view must implement AddBankcardView, or the cast fails at construction.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.AddBankcardView;

public class ViewresumenotifiPresenter extends RetrofitPresenter {
    private AddBankcardView addBankcardView;
    public ViewresumenotifiPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        addBankcardView = (AddBankcardView)RetrofitView;
    }
    /**
     * Parameters reach the API in their declared order, and all of them are plain Strings. Callers
     * must keep realname, bank, branch, card number and ID number in that order, since the
     * compiler cannot catch a swap.
     */
    public void addbankcard(String appUserId, String realname, String openingBank, String openingBranch, String bankNumber, String idNumber) {
        addRequest(getSelfDriverApi().addbankcard(appUserId,realname,openingBank,openingBranch,bankNumber,idNumber), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                addBankcardView.showMsg(result.getMsg());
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
