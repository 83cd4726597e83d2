/*
 * Fetches the referrer information for a user id and shows the ManagerUserModule in
 * ManageUserView; the constructor narrows the generic view for the callback.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.ManagerUserModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.ManageUserView;

public class ManageUserPresenter extends RetrofitPresenter {

    ManageUserView view;
    public ManageUserPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Throws ClassCastException at construction unless the view implements ManageUserView.
        view=(ManageUserView)retrofitView;
    }
    /* *
     * 获取推荐人的信息
     *
     * appUserId被推荐成为职位管家的用户id
     **/
    public void getManageUser(String id){
        // The id argument is sent unchanged; only the success callback touches the view, passing
        // getData() without a null check.
        addRequest(getSelfDriverApi().getManageUser(id), new CallBackListener<ResponseRetrofit<ManagerUserModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<ManagerUserModule> result) {view.showManager(result.getData());}

            @Override
            public void onFail(String msg, ResponseRetrofit result) {}

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
