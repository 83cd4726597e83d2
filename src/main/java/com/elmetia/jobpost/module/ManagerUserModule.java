package com.elmetia.jobpost.module;

/**
 * The manager in charge of the user.
 */
public class ManagerUserModule {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
