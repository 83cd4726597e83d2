package com.elmetia.jobpost.module;

/**
 * A welfare type offered as a job filter.
 */
public class AllWealfareTypeModule {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
