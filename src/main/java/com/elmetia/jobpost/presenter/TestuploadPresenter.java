/*
 * Sends a file name and photo string through the file API and shows the returned string data on
 * the upload view. The constructor needs a view that also implements TestuploadView, because it
 * keeps a cast reference for the success callback.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.TestuploadView;

public class TestuploadPresenter extends RetrofitPresenter {
    TestuploadView uploadView;

    public TestuploadPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // The cast throws ClassCastException at construction if the passed view is not a
        // TestuploadView, so a wrong screen fails early instead of inside a callback.
        uploadView = (TestuploadView) RetrofitView;
    }

    public void test(String fileName,String photo) {
        addRequest(getFileApi().test(fileName,photo), new CallBackListener<ResponseRetrofit<String>>() {
            @Override
            public void onSuccess(ResponseRetrofit<String> result) {
                // Only the payload from getData reaches the view; the response message is not read
                // here.
                uploadView.showUpload(result.getData());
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
