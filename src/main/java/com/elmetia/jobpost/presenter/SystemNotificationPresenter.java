/*
 * Pages through a user's system notifications and hands each page to the screen.
 * systemnotification passes the user id, page index and page size unchanged to the API call,
 * queues it with addRequest, and on success gives the list to show. The failure and network-error
 * callbacks are empty, so those outcomes leave the view as it was.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.SystemNotificationModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.SystemNotificationView;

import java.util.List;

public class SystemNotificationPresenter extends RetrofitPresenter {

    private SystemNotificationView systemNotificationView;

    public SystemNotificationPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // The cast throws ClassCastException unless the view is a SystemNotificationView.
        systemNotificationView = (SystemNotificationView) retrofitView;
    }


    /**
     * Paging is the caller's job, because the index and size are sent as given with no checks.
     */
    public void systemnotification(String appUserId, int pageIndex, int pageSize) {

        addRequest(
                getSelfDriverApi().systemnotification(appUserId, pageIndex, pageSize),
                new CallBackListener<ResponseRetrofit<List<SystemNotificationModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<SystemNotificationModule>> result) {
                        systemNotificationView.show(result.getData());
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
