package com.elmetia.jobpost.module;

/**
 * Result of the daily sign-in.
 */
public class EverydaysignModule {
    private double money;

    public double getMoney() {
        return money;
    }
}
