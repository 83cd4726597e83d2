/*
 * Sends a file string and a file name through the self-driver upload endpoint and shows the server
 * message on the UploadView when the request succeeds. The file travels as a String rather than a
 * stream, and the view is the constructor's RetrofitView cast to UploadView.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.UploadView;

public class UploadPresenter extends RetrofitPresenter {
    UploadView uploadView;
    public UploadPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        uploadView=(UploadView)RetrofitView;
    }
    public void upload(String file,String filename) {
        // Arguments are passed as file then filename, the reverse of the order used by
        // TestuploadPresenter.test.
        addRequest(getSelfDriverApi().upload(file,filename), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> result) {
                uploadView.showMsg(result.getMsg());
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
