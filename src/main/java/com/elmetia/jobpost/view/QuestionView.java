/*
 * Contract a screen implements to receive the loaded question list, or one of two kinds of error
 * message as a string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.Questions;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

/**
 * Callbacks for the job question list.
 */
public interface QuestionView extends RetrofitView {
    void onSuccess(List<Questions> questions);
    void onError(String error);
    void onIntentError(String intentError);
}
