/*
 * Read-only packet with redPacketDetailId, name, a double money and the ints type and isReceive,
 * each with a getter only; isReceive reads 0 when no value was given.
 */
package com.elmetia.jobpost.module;

/**
 * A red packet of the user.
 */
public class RedPacketListModule {
    private String redPacketDetailId;
    private String name;
    private double money;
    private int type;
    private int isReceive;

    public String getRedPacketDetailId() {
        return redPacketDetailId;
    }

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public int getIsReceive() {
        return isReceive;
    }
}
