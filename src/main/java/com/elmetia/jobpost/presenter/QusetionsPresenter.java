/*
 * Loads the full list of job questions, with no parameters, and reports it to the screen.
 * getAllQuestions queues the call through addRequest, and the success callback forwards the list
 * to the view's own onSuccess method. Nothing reaches the view on failure or network error.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.Questions;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.QuestionView;

import java.util.List;

public class QusetionsPresenter extends RetrofitPresenter {

    private QuestionView questionView;

    public QusetionsPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // The cast requires the view to implement QuestionView, otherwise construction throws
        // ClassCastException.
        questionView = (QuestionView) retrofitView;
    }

    public void getAllQuestions() {

        addRequest(getSelfDriverApi().getAllJobsQuestions(), new CallBackListener<ResponseRetrofit<List<Questions>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<Questions>> result) {
                questionView.onSuccess(result.getData());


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
