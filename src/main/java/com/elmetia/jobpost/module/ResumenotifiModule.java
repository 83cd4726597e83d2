/*
 * Read-only notice: the int type, content, the string sendTime and id have getters only; type
 * reads 0 when no value was given.
 */
package com.elmetia.jobpost.module;

/**
 * A notice about a delivered resume.
 */
public class ResumenotifiModule {
    private int type;
    private String content;
    private String sendTime;
    private String id;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getId() {
        return id;
    }
}
