/*
 * A picture of a post: its url and size in dp.
 */
package com.elmetia.jobpost.ninegridview;

public class ImageBean {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
