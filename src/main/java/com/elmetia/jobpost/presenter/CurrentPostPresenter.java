/*
 * Loads one page of CurrentPostModule entries for a user through the self-driver API, sending an
 * int status along with a page index and size, and passes the response data to
 * CurrentPostView.show.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CurrentPostModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CurrentPostView;

import java.util.List;

public class CurrentPostPresenter extends RetrofitPresenter {
    private CurrentPostView view;

    public CurrentPostPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // This cast throws ClassCastException unless the view implements CurrentPostView.
        view = (CurrentPostView) RetrofitView;
    }

    /**
     * status, pageIndex and pageSize go to the API unchanged and in this order. All three are int,
     * so mixing up their order compiles without error.
     */
    public void currentuserpost(String appUserId, int status, int pageIndex, int pageSize) {
        addRequest(getSelfDriverApi().currentuserpost(appUserId, status, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<CurrentPostModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<CurrentPostModule>> listResponseRetrofit) {
                view.show(listResponseRetrofit.getData());
            }

            @Override
            public void onFail(String s, ResponseRetrofit listResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
