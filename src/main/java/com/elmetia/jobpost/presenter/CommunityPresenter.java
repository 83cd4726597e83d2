/*
 * Loads one page of CommunityModule entries for a user through the self-driver API and maps all
 * three outcomes to CommunityView. Data goes to show, the response message goes to showError, and
 * a fixed network message goes to showIntentError.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CommunityModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CommunityView;

import java.util.List;

public class CommunityPresenter extends RetrofitPresenter {
    private CommunityView view;

    public CommunityPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // This cast throws ClassCastException unless the view implements CommunityView.
        view = (CommunityView) RetrofitView;
    }

    public void community(String appUserId, int pageIndex, int pageSize) {
        addRequest(getSelfDriverApi().community(appUserId, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<CommunityModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<CommunityModule>> listResponseRetrofit) {
view.show(listResponseRetrofit.getData());
            }

            @Override
            public void onFail(String s, ResponseRetrofit listResponseRetrofit) {
                view.showError(listResponseRetrofit.getMsg());
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
 // The text here is fixed, so the throwable's own message is never shown, unlike ClockPresenter,
 // which passes throwable.getMessage().
 view.showIntentError("网络连接错误");
            }
        });
    }
}
