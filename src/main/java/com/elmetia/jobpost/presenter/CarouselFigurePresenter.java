/*
 * Loads carousel images filtered by an int status and passes them to the CarouselFigureView.
 * Unlike the presenters above, it reports all three outcomes: the image list on success, the
 * response's msg on failure, and a fixed text on a network error.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.CarouselFigureModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.CarouselFigureView;

import java.util.List;

public class CarouselFigurePresenter  extends RetrofitPresenter {
    private CarouselFigureView view;
    public CarouselFigurePresenter(@NonNull RetrofitView RetrofitView) {
        super(RetrofitView);
        // The cast at construction makes a RetrofitView that is not a CarouselFigureView fail
        // immediately with ClassCastException.
        this.view = (CarouselFigureView) RetrofitView;
    }

    /**
     * 获取图片资源
     */
    public void findCarouselFigure(int status) {
        addRequest(this.getSelfDriverApi().findCarouselFigure(status),
                new CallBackListener<ResponseRetrofit<List<CarouselFigureModule>>>() {
                    @Override
                    public void onSuccess(ResponseRetrofit<List<CarouselFigureModule>> result) {
                        view.showCarouse(result.getData());
                    }

                    @Override
                    public void onFail(String message, ResponseRetrofit resp) {
                        // The message shown comes from the response object's msg, not from the
                        // message argument.
                        view.showError(resp.getMsg());
                    }

                    @Override
                    public void onNetWorkError(Throwable e) {
                        // The throwable is ignored; the user always sees the same fixed
                        // network-error text.
                        view.showIntentError("网络连接错误");
                    }
                });
    }
}
