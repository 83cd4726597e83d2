package com.elmetia.jobpost.module;

/**
 * A home page carousel picture and the page it links to.
 */
public class CarouselFigureModule {
    private String fileUrl;
    private String url;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getUrl() {
        return url;
    }
}
