package com.elmetia.jobpost.module;

/**
 * A friend from the phone's contacts.
 */
public class ContactFriendModule {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
