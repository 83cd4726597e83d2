/*
 * Binds a GridCornView to the shared Retrofit presenter base; it makes no requests of its own.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.GridCornView;

public class GridcornPresenter extends RetrofitPresenter {
    private GridCornView view;
    public GridcornPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Throws ClassCastException when the view is not a GridCornView.
        view=(GridCornView)retrofitView;
    }
}
