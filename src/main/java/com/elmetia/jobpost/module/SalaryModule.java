/*
 * Read-only slip: factoryName, a double money and a string time; nothing here parses or formats
 * the time.
 */
package com.elmetia.jobpost.module;

/**
 * One pay slip of the user.
 */
public class SalaryModule {
    private String factoryName;
    private double money;
    private String time;

    public String getFactoryName() {
        return factoryName;
    }

    public double getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}
