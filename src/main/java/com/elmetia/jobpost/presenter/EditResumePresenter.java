/*
 * Sends a user's resume fields to the API's editresume call and shows the server's message through
 * EditResumeView.showEdit on success. The fields are real name, sex as an int, id number, native
 * place, current address, job experience, education and graduation school.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.EditResumeView;

public class EditResumePresenter extends RetrofitPresenter {
    private EditResumeView editResumeView;
  public  EditResumePresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // This cast throws ClassCastException unless the view implements EditResumeView.
        editResumeView = (EditResumeView) RetrofitView;
    }

    public void editresume(String appUserId, String realname, int sex, String
            idNumber, String nativePlace, String nowAddress, String jobExperience, String education, String graduationSchool){
        // Eight of the nine arguments are Strings passed by position. Reordering any two of them
        // compiles yet sends each value in the other's place, so this list must match the API
        // method's parameter order.
        addRequest(getSelfDriverApi().editresume(appUserId, realname, sex, idNumber, nativePlace, nowAddress, jobExperience, education, graduationSchool)
        ,new CallBackListener<ResponseRetrofit<Object>>() {
            @Override
            public void onSuccess(ResponseRetrofit<Object> objectResponseRetrofit) {
                editResumeView.showEdit(objectResponseRetrofit.getMsg());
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
