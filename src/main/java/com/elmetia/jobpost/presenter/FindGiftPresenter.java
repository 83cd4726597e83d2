/*
 * Looks up one gift for a user by gift id. It hands the FindGiftModule from a successful response
 * to the FindGiftView that the constructor casts from its argument.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.FindGiftModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.FindGiftView;

public class FindGiftPresenter extends RetrofitPresenter {
    private FindGiftView view;

    public FindGiftPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        view=(FindGiftView)RetrofitView;
    }

    /**
     * The argument order is giftId then appUserId, matching findGift on the API. Swapping the two
     * strings would still compile but would query with the ids reversed.
     */
    public void findGift(String giftId, String appUserId){
        addRequest(getSelfDriverApi().findGift(giftId, appUserId), new CallBackListener<ResponseRetrofit<FindGiftModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<FindGiftModule> result) {
                view.showFind(result.getData());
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
