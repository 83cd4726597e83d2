/*
 * Posts comment text for a community item through the API's comment1 call, like CommentPresenter
 * but without its second user id, and shows the server's message through CommentView1.showMsg1.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CommentView1;

public class CommentPresenter1 extends RetrofitPresenter {
    private CommentView1 commentView;

    public CommentPresenter1(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // Throws ClassCastException unless the view implements CommentView1, not CommentView.
        commentView = (CommentView1) RetrofitView;
    }

    public void comment1(String appUserId, String communityId, String context) {
        addRequest(getSelfDriverApi().comment1(appUserId, communityId, context), new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> objectResponseRetrofit) {
                commentView.showMsg1(objectResponseRetrofit.getMsg());
            }

            @Override
            public void onFail(String s, ResponseRetrofit objectResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
