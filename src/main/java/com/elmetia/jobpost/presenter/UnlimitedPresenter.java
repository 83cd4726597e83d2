/*
 * Fetches a page of UnlimitedModule entries for a station and sends each outcome to a different
 * UnlimitedView method. The list goes to showunlimit on success, the response message to showError
 * on a server-side failure, and a fixed message to showIntentError on a network error. The view
 * passed in is cast once and reused by all three callbacks.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.UnlimitedModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.UnlimitedView;

import java.util.List;

public class UnlimitedPresenter extends RetrofitPresenter{
    private UnlimitedView view;
    public UnlimitedPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view = (UnlimitedView) RetrofitView;
    }
    public void unlimited(String station,int pageIndex,int pageSize){
        addRequest(getSelfDriverApi().unlimited(station,pageIndex,pageSize), new CallBackListener<ResponseRetrofit<List<UnlimitedModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<UnlimitedModule>> result) {
                view.showunlimit(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                // Uses the message carried inside the response object, not the msg parameter
                // supplied alongside it.
                view.showError(result.getMsg());
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
                // Network failures show a hard-coded Chinese error text, and the throwable itself
                // is not passed to the view.
                view.showIntentError("网络连接错误");
            }
        });
    }
}
