/*
 * Asks for a red packet amount to be credited to a user's balance and shows the server's reply
 * message in OpenRedPacketView; the constructor narrows the view for the success callback.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.OpenRedPacketView;

public class OpenPacketPresenter extends RetrofitPresenter {
    private OpenRedPacketView view;
    public OpenPacketPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements OpenRedPacketView.
        view=(OpenRedPacketView)retrofitView;
    }
    /* *
     * 领取红包到余额
     *
     * appuserid用户id
     * redpacketdetailid红包详情id
     * amount领取的金额
     * type类型:1活动红包；2转发红包；3招聘红包（默认为1）
     **/
    public void openRedPacket(String appUserId,String redPacketDetailId,double amount,int type){
        // amount is a double sent as is, and type is forwarded without checking it against the
        // documented values 1 to 3; only the response message, not its data, reaches the view.
        addRequest(getSelfDriverApi().openRedPacket(appUserId, redPacketDetailId, amount, type), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                view.showMsg(result.getMsg());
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
