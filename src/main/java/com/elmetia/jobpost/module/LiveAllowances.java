/*
 * Holds one allowance: id, an int type, fileUrl, factoryName, positionName, money as a string, the
 * ints flag and term, and the strings startTime and systemTime. Only flag has a setter, so a
 * screen can mark the row in place while the rest stays as received.
 */
package com.elmetia.jobpost.module;

/**
 * A living allowance of the user and its withdrawal state.
 */
public class LiveAllowances {
    private String id;
    private int type;
    private String fileUrl;
    private String factoryName;
    private String positionName;
    /**
     * money is a String, not a number; parse it before doing any arithmetic with it.
     */
    private String money;
    private int flag;
    private int term;
    private String startTime;
    private String systemTime;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getMoney() {
        return money;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getTerm() {
        return term;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSystemTime() {
        return systemTime;
    }
}
