/*
 * Read-only notice: id, title, content and a string createTime, each with a getter only and null
 * when no value was given.
 */
package com.elmetia.jobpost.module;

/**
 * A system notice to the user.
 */
public class SystemNotificationModule {
    private String id;
    private String title;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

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
