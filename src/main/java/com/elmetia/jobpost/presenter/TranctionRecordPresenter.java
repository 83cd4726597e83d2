/*
 * Requests one page of a user's records from the self-driver API and hands the resulting list of
 * TranctionRecordModule items to the view. The RetrofitView given to the base class is cast and
 * kept as the TranctionRecordView that receives results, so callers must pass an object
 * implementing both.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.TranctionRecordModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.TranctionRecordView;

import java.util.List;

public class TranctionRecordPresenter extends RetrofitPresenter {
TranctionRecordView tranctionRecordView;
    public TranctionRecordPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        tranctionRecordView=(TranctionRecordView) RetrofitView;
    }
    /**
     * pageIndex and pageSize go to the API unchanged, so the page numbering convention is whatever
     * the server uses.
     */
    public void tranctionrecord(String appUserId,int pageIndex,int pageSize) {
        addRequest(getSelfDriverApi().tranctionrecord(appUserId,pageIndex,pageSize), new CallBackListener<ResponseRetrofit<List<TranctionRecordModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<TranctionRecordModule>> result) {
                // The list from getData goes straight to show with no local storage, so the view
                // decides whether a new page is appended or replaces the old one.
                tranctionRecordView.show(result.getData());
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
