/*
 * A callback with no arguments, called to report that an image was touched.
 */
package com.elmetia.jobpost.test;

public interface OnImageTouchedListener {
    public void onImageTouched();
}
