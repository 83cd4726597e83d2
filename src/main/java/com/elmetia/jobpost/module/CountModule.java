package com.elmetia.jobpost.module;

/**
 * Numbers of jobs and factories matching a search.
 */
public class CountModule {
    private int positionNumber;
    private int factoryNumber;

    public int getPositionNumber() {
        return positionNumber;
    }

    public int getFactoryNumber() {
        return factoryNumber;
    }
}
