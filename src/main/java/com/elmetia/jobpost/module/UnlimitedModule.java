package com.elmetia.jobpost.module;

/**
 * A job from the unfiltered station query.
 */
public class UnlimitedModule {
    private String id;

    public String getId() {
        return id;
    }
}
