/*
 * Fetches a single CompanyIntroduceBean for a factory id through the self-driver API and passes
 * the response data to CompanyIntroduceView.show.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CompanyIntroduceBean;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CompanyIntroduceView;

public class CompanyIntroducePresenter extends RetrofitPresenter {
    /**
     * This field is package-private, unlike the private view fields of most sibling presenters, so
     * other classes in this package can read or replace it directly.
     */
    CompanyIntroduceView companyIntroduceView;

    public CompanyIntroducePresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // The cast ties the field to CompanyIntroduceView; any
        // other view throws ClassCastException here.
        companyIntroduceView = (CompanyIntroduceView) RetrofitView;
    }

    public void findFactoryById(String factoryId) {
        // The listener is typed to a single bean rather than a list, so getData in onSuccess
        // yields one object for the factory id given.
        addRequest(getSelfDriverApi().findFactoryById(factoryId), new CallBackListener<ResponseRetrofit<CompanyIntroduceBean>>() {
            @Override
            public void onSuccess(ResponseRetrofit<CompanyIntroduceBean> companyIntroduceBeanResponseRetrofit) {
                companyIntroduceView.show(companyIntroduceBeanResponseRetrofit.getData());
            }

            @Override
            public void onFail(String s, ResponseRetrofit companyIntroduceBeanResponseRetrofit) {

            }

            @Override
            public void onNetWorkError(Throwable throwable) {

            }
        });
    }
}
