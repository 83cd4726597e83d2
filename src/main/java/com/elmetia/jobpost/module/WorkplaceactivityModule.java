/*
 * Holds a title, a content text and a creation time, all as strings; the class declares only
 * getters, so none of its own methods set them.
 */
package com.elmetia.jobpost.module;

/**
 * A workplace activity.
 */
public class WorkplaceactivityModule {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
