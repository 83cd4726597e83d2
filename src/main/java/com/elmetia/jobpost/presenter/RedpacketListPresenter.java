/*
 * Pages through a user's red packet list and shows each page. redpacketlist passes the user id,
 * page index and page size straight to the API call and queues it with addRequest. On success it
 * gives the returned list to show, while the failure and network-error callbacks do nothing.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.RedPacketListModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.RedPacketListView;

import java.util.List;

public class RedpacketListPresenter extends RetrofitPresenter {

    private RedPacketListView view;

    public RedpacketListPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // The cast ties this presenter to a RedPacketListView, and any other view makes
        // construction throw ClassCastException.
        this.view = (RedPacketListView) retrofitView;
    }

    /**
     * There are no range checks here, so whatever page index and size the caller passes go to the
     * server as given.
     */
    public void redpacketlist(String appUserId, int pageIndex, int pageSize) {
        addRequest(
                getSelfDriverApi().redpacketlist(appUserId, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<RedPacketListModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<RedPacketListModule>> result) {
                        view.show(result.getData());
                    }

                    @Override
                    public void onFail(String msg, ResponseRetrofit result) {


                    }

                    @Override
                    public void onNetWorkError(Throwable throwable) {

                    }
                }
        );

    }
}
