/*
 * Carousel callbacks: showCarouse hands over a list of CarouselFigureModule items, and each of the
 * two error callbacks passes one string.
 */
package com.elmetia.jobpost.view;

import com.elmetia.jobpost.module.CarouselFigureModule;
import com.elmetia.jobpost.network.api.RetrofitView;

import java.util.List;

public interface CarouselFigureView extends RetrofitView {
        void showCarouse(List<CarouselFigureModule> modules);

    void showError(String msg);

    void showIntentError(String mag);
}
