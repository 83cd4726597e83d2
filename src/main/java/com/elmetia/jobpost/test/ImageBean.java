/*
 * One picture chosen for a post.
 */
package com.elmetia.jobpost.test;

import android.graphics.Bitmap;

public class ImageBean {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
