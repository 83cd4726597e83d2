/*
 * Read-only: id, name, content and two urls, fileUrl and url, with a getter each;
 * CarouselFigureModule holds the same two url fields.
 */
package com.elmetia.jobpost.module;

/**
 * A platform activity and the page it links to.
 */
public class PlatformActivityModule {
    private String id;
    private String name;
    private String content;
    private String fileUrl;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getUrl() {
        return url;
    }
}
