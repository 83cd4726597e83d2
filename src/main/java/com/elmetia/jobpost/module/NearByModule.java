package com.elmetia.jobpost.module;

/**
 * A user near the current user.
 */
public class NearByModule {
    private String id;

    public String getId() {
        return id;
    }
}
