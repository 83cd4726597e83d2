package com.elmetia.jobpost.module;

/**
 * A job near the user.
 */
public class NearmepositionModule {
    private String factoryName;
    private String name;
    private int number;
    private int payStart;
    private int payEnd;
    private int reward;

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
