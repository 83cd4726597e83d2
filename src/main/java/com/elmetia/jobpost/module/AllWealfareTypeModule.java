package com.elmetia.jobpost.module;

/**
 * A welfare type offered as a job filter.
 */
public class AllWealfareTypeModule {
    private String id;

    public String getId() {
        return id;
    }
}
