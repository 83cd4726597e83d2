/*
 * Read-only: type, the string createTime and address have getters only; type reads 0 when never
 * given.
 */
package com.elmetia.jobpost.module;

/**
 * One of today's attendance clocks.
 */
public class ClockModule {
    private int type;
    private String createTime;
    private String address;

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAddress() {
        return address;
    }
}
