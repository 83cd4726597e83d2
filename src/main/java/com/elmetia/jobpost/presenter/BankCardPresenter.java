/*
 * Fetches one page of a user's bank cards and hands the list to the BankCardView. The constructor
 * casts the view once, and bankcardlist passes the API call and a listener to addRequest. Only
 * onSuccess acts on the view.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.BankCardModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.BankCardView;

import java.util.List;

public class BankCardPresenter extends RetrofitPresenter {
    private BankCardView bankCardView;

    public BankCardPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // A RetrofitView that does not implement BankCardView throws ClassCastException at
        // construction.
        this.bankCardView = (BankCardView) RetrofitView;
    }

    /**
     * 获取数据
     */
    public void bankcardlist(String appUserId, int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the API unchanged, with no range checks here.
        addRequest(this.getSelfDriverApi().bankcardlist(appUserId, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<BankCardModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<BankCardModule>> result) {
                        bankCardView.show(result.getData());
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
