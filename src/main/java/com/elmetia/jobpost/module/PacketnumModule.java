package com.elmetia.jobpost.module;

/**
 * Number of the user's red packets.
 */
public class PacketnumModule {
    private int number;

    public int getNumber() {
        return number;
    }
}
