/*
 * Shows a company's profile text and reports its company nature to the host activity. onAttach
 * takes the host as a CallBack, and onCreateView reads factoryId from the host's intent and asks
 * the presenter for that company. show then writes the profile into a scrollable TextView and
 * passes companyNature back through the callback.
 */
package com.elmetia.jobpost.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.CompanyIntroduceBean;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.CompanyIntroducePresenter;
import com.elmetia.jobpost.view.CompanyIntroduceView;

/**
 * Description:企业介绍
 */

public class FragCompanyIntroduce extends RetrofitFragment implements CompanyIntroduceView {
    private TextView tv_qiyejieshao_wenzi;
    private CompanyIntroducePresenter companyIntroducePresenter;
    private CompanyIntroduceBean companyIntroduceBean;
    /**
     * Holds the host activity, cast in onAttach; show calls it with the company nature.
     */
    CallBack callBack;

    public interface CallBack {
        void getData(String companyNature);
    }

    /**
     * The host must implement CallBack, otherwise the cast throws ClassCastException when the
     * fragment is attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callBack = (CallBack) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_introduce_item, container, false);
        tv_qiyejieshao_wenzi = (TextView) view.findViewById(R.id.tv_qiyejieshao_wenzi);
        // Lets a long profile scroll inside the TextView itself.
        tv_qiyejieshao_wenzi.setMovementMethod(ScrollingMovementMethod.getInstance());
        companyIntroducePresenter = new CompanyIntroducePresenter(this);
        Intent intent = getActivity().getIntent();
        // A missing extra gives null, which is passed to the presenter unchanged.
        String factoryId = intent.getStringExtra("factoryId");
        companyIntroducePresenter.findFactoryById(factoryId);




        return view;
    }

    @Override
    public void show(CompanyIntroduceBean companyIntroduceBean) {
        tv_qiyejieshao_wenzi.setText(companyIntroduceBean.getProfile());
        String companyNature = companyIntroduceBean.getCompanyNature();
        callBack.getData(companyNature);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }
}
