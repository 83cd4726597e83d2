/*
 * Fetches a page of jobs near a city and coordinate and hands the list of NearmepositionModule to
 * NearmepositionView through showNearme; the view is set in the constructor.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.NearmepositionModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.NearmepositionView;

import java.math.BigDecimal;
import java.util.List;

public class NearmepositionPresenter extends RetrofitPresenter {
    private NearmepositionView view;
    public NearmepositionPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Throws ClassCastException at construction unless the view implements NearmepositionView.
        view=(NearmepositionView)retrofitView;
    }
    /* *
     * 获取附近职位列表
     *
     * city 所在地理位置
     * lat  纬度
     * lon 经度
     * pageIndex 第几页
     * pageSize 每页数量
     **/
    public void nearmeposition(String city, BigDecimal lat, BigDecimal lon, int pageIndex, int pageSize){
        // city, lat, lon, pageIndex and pageSize are sent unchanged and no bounds are checked
        // here; with pageIndex 1 and pageSize 15 one call asks for page 1 at fifteen items per
        // page.
        addRequest(getSelfDriverApi().nearmeposition(city, lat, lon, pageIndex, pageSize), new CallBackListener<ResponseRetrofit<List<NearmepositionModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<NearmepositionModule>> result) {
                view.showNearme(result.getData());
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
