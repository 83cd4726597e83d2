/*
 * Requests the manager record for a user and passes the MymanagerModule to MyManagerView; the view
 * is stored once in the constructor and used only by the success callback.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.MymanagerModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.MyManagerView;

public class MyManagerPresenter extends RetrofitPresenter {
    private MyManagerView myManagerView;

    public MyManagerPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements MyManagerView.
        myManagerView = (MyManagerView) retrofitView;
    }

    /* *
     * mymanager：职位管家
     *
     * appUserId被推荐人id
     **/
    public void mymanager(String appUserId) {
        // appUserId is forwarded unchanged, and the parsed data reaches the view without a null
        // check.
        addRequest(getSelfDriverApi().mymanager(appUserId), new CallBackListener<ResponseRetrofit<MymanagerModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<MymanagerModule> result) {
                myManagerView.show(result.getData());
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
