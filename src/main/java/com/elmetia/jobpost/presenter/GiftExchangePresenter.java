/*
 * Exchanges a gift for a user, sending count, money and address to the API, and reports each of
 * the three outcomes to GiftExchangeView: parsed data on success, the failure message on failure,
 * or the error text on a network problem.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.GiftExchangeModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.GiftExchangeView;

public class GiftExchangePresenter extends RetrofitPresenter {
    private GiftExchangeView view;
    public GiftExchangePresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements GiftExchangeView,
        // which all three callbacks rely on.
        view=(GiftExchangeView)retrofitView;
    }

    /* *
     * 兑换礼品
     **/
    public void giftExchange(String giftId,int num,double money,String appUserId,String addressId){
        addRequest(getSelfDriverApi().giftExchange(giftId, num, money, appUserId, addressId), new CallBackListener<ResponseRetrofit<GiftExchangeModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<GiftExchangeModule> result) {
            System.out.println("===============================success");
                view.show(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                System.out.println("===============================onFail");
                // The listener's msg argument is shown, not a field read from the response.
                view.showError(msg);
            }

            @Override
            public void onNetWorkError(Throwable throwable) {System.out.println("===============================onNetWorkError");
                // Throwable.getMessage() can return null, so showIntentError must accept a null
                // string.
                view.showIntentError(throwable.getMessage());
            }
        });
    }
}
