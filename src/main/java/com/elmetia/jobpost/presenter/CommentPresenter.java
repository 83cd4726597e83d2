/*
 * Posts comment text for a community item through the self-driver API, sending a user id, the
 * community id and a second user id. After success, the server's message is shown through
 * CommentView.showMsg.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CommentView;

public class CommentPresenter extends RetrofitPresenter {
    private CommentView commentView;

    public CommentPresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // This cast throws ClassCastException unless the view implements CommentView.
        commentView= (CommentView) RetrofitView;
    }
    public void comment(String appUserId, String communityId, String fromAppUserId, String context){
        // The four Strings go in the order of the API method's parameters. Swapping appUserId and
        // fromAppUserId would compile but send each id in the other's place.
        addRequest(getSelfDriverApi().comment(appUserId, communityId, fromAppUserId, context),new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> objectResponseRetrofit) {
                commentView.showMsg(objectResponseRetrofit.getMsg());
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
