/*
 * Read-only: allName, the string createTime and the int type have getters only, so nothing here
 * changes them.
 */
package com.elmetia.jobpost.module;

/**
 * One attendance record of the user.
 */
public class AtteRecordModule {
    private String allName;
    private String createTime;
    private int type;

    public String getAllName() {
        return allName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }
}
