/*
 * Keeps one view object both as a MainView and as an Android Context.
 */
package com.elmetia.jobpost.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.MainView;

public class MainPresenter extends RetrofitPresenter {

    private MainView iView;
    private Context mContext;

    public MainPresenter(@NonNull RetrofitView view) {
        super(view);
        iView = (MainView) view;
        // The view must be both a MainView and a Context, or one of the casts throws
        // ClassCastException.
        mContext = (Context) view;

    }

}
