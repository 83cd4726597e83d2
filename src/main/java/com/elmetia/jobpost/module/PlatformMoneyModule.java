/*
 * Serializable bean with two URL strings, a String money, an Object id and three double totals,
 * exposing only getters and setters. No value is computed from the others, and the sample comment
 * above lists only id and money.
 */
package com.elmetia.jobpost.module;

import java.io.Serializable;

public class PlatformMoneyModule implements Serializable {
    /**
     * id : string
     * money : 0
     */

    public String getUsageUrl() {
        return usageUrl;
    }

    public void setUsageUrl(String usageUrl) {
        this.usageUrl = usageUrl;
    }

    public String getWithdrawalsUrl() {
        return withdrawalsUrl;
    }

    public void setWithdrawalsUrl(String withdrawalsUrl) {
        this.withdrawalsUrl = withdrawalsUrl;
    }

    private String usageUrl;
    private String withdrawalsUrl;
    /**
     * Kept as a String while the other amounts are doubles, so callers have to parse it before
     * combining it with them.
     */
    private String money;
    private Object id;
    /**
     * Primitive doubles, so totals that are never set read as 0.0.
     */
    private double extendSumMoney;
    private double packetSumMoney;
    private double platformMoney;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public double getExtendSumMoney() {
        return extendSumMoney;
    }

    public void setExtendSumMoney(double extendSumMoney) {
        this.extendSumMoney = extendSumMoney;
    }

    public double getPacketSumMoney() {
        return packetSumMoney;
    }

    public void setPacketSumMoney(double packetSumMoney) {
        this.packetSumMoney = packetSumMoney;
    }

    public double getPlatformMoney() {
        return platformMoney;
    }

    public void setPlatformMoney(double platformMoney) {
        this.platformMoney = platformMoney;
    }
}
