/*
 * Binds a MyQrcodeView to the shared Retrofit presenter base without making requests.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.MyQrcodeView;

public class MyQrcodePresenter extends RetrofitPresenter {
    private MyQrcodeView view;
    public MyQrcodePresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Throws ClassCastException if the view is not a MyQrcodeView.
        view=(MyQrcodeView)retrofitView;
    }
}
