package com.elmetia.jobpost.module;

/**
 * A common question and its answer.
 */
public class Questions {
    private String key1;
    private String content;

    public String getKey1() {
        return key1;
    }

    public String getContent() {
        return content;
    }
}
