/*
 * Read-only: name, int num, double money and string createTime; as a double, money can show binary
 * rounding when summed.
 */
package com.elmetia.jobpost.module;

/**
 * One gift exchange record.
 */
public class ExchangeRecords {
    private String name;
    private int num;
    private double money;
    private String createTime;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public double getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
