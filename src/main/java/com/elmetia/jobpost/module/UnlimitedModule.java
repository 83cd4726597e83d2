package com.elmetia.jobpost.module;

/**
 * A job from the unfiltered station query; the other job lists' rows extend it.
 */
public class UnlimitedModule {
    private String id;
    private String factoryName;
    private String name;
    private int number;
    private int payStart;
    private int payEnd;
    private int reward;

    public String getId() {
        return id;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getPayStart() {
        return payStart;
    }

    public int getPayEnd() {
        return payEnd;
    }

    public int getReward() {
        return reward;
    }
}
