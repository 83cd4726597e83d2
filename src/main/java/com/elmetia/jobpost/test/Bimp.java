/*
 * The pictures chosen for the post being written and the file ids their uploads answered.
 */
package com.elmetia.jobpost.test;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Bimp {
    public static List<ImageBean> tempSelectBitmap = new ArrayList<>();
    public static List<String> uploadBitmap = new ArrayList<>();

    public static List<ImageBean> getTempSelectBitmap() {
        return tempSelectBitmap;
    }

    /** The uploaded file ids joined by commas, "" when there are none. */
    public static String getUploadBitmapId() {
        return TextUtils.join(",", uploadBitmap);
    }
}
