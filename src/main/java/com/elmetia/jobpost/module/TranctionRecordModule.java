/*
 * Read-only: title, a double money, an int direction and a string createTime; this class fixes no
 * meaning for the values of direction.
 */
package com.elmetia.jobpost.module;

/**
 * One money transaction of the user.
 */
public class TranctionRecordModule {
    private String title;
    private double money;
    private int direction;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public int getDirection() {
        return direction;
    }

    public String getCreateTime() {
        return createTime;
    }
}
