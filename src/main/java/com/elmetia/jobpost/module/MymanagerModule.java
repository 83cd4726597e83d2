/*
 * Read-only name and phone strings; ManagerUserModule carries only the phone.
 */
package com.elmetia.jobpost.module;

/**
 * The user's manager.
 */
public class MymanagerModule {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
