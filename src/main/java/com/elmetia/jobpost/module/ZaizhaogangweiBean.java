/*
 * Wraps one ImageView reference given to the constructor or replaced by the setter; toString
 * embeds the view's own toString. Holding a View keeps it and its Context reachable for as long as
 * the bean is.
 */
package com.elmetia.jobpost.module;

import android.widget.ImageView;

public class ZaizhaogangweiBean {
    private ImageView imageView ;

    @Override
    public String toString() {
        return "ZaizhaogangweiBean{" +
                "imageView=" + imageView +
                '}';
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public ZaizhaogangweiBean(ImageView imageView) {

        this.imageView = imageView;
    }
}
