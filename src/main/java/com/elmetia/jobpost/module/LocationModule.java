package com.elmetia.jobpost.module;

/**
 * A station the user can choose as location.
 */
public class LocationModule {
    private String station;

    public String getStation() {
        return station;
    }
}
