/*
 * Claims a red packet for a user and an activity, delivering the resulting GetredpacketModule to
 * GetredPacketView; the view reference is set once in the constructor and used by the success
 * callback.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.GetredpacketModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.GetredPacketView;

public class GetredpacketPresenter extends RetrofitPresenter {
    private GetredPacketView view;
    public GetredpacketPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Building the presenter with a view that does not implement GetredPacketView throws
        // ClassCastException here.
        view=(GetredPacketView)retrofitView;
    }
    /* *
     * 领取红包
     *
     * appuserid用户id
     * activityidID
     **/
    public void getredpacket(String appUserId, String activityid){
        // Both ids go to the API unchanged; only a success response reaches the view, as getData()
        // passed without a null check.
        addRequest(getSelfDriverApi().getredpacket(appUserId, activityid), new CallBackListener<ResponseRetrofit<GetredpacketModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<GetredpacketModule> result) {
                view.showGetredpacket(result.getData());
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
