/*
 * Pages through people near a coordinate for a given user and passes each page, a list of
 * NearByModule, to NearbyView; the constructor keeps the view cast to that interface.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.NearByModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.NearbyView;

import java.math.BigDecimal;
import java.util.List;

public class NearbyFriendPresenter extends RetrofitPresenter {
    private NearbyView view;
    public NearbyFriendPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements NearbyView.
        view=(NearbyView)retrofitView;
    }
    /* *
     * 附近的人
     *
     * appuserid 用户id
     * lat  纬度
     * lon  经度
     * page 第几页
     * pageSize 每页数量
     **/
    public void nearbyfriend(String appuserid,BigDecimal lat,BigDecimal lon,int page,int pageSize){
        // Coordinates stay BigDecimal and go to the API with page and pageSize unchanged; for
        // example page 3 with pageSize 20 requests page 3 at twenty per page, and the returned
        // list is shown whole.
        addRequest(getSelfDriverApi().nearbyfriend(appuserid, lat, lon, page, pageSize), new CallBackListener<ResponseRetrofit<List<NearByModule>>>() {
            @Override
            public void onSuccess(ResponseRetrofit<List<NearByModule>> result) {
                view.show(result.getData());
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
