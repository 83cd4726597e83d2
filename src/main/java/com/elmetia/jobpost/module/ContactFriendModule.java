/*
 * Read-only: phone, realname and fileUrl have getters only; unlike FriendListModule, there is no
 * id field.
 */
package com.elmetia.jobpost.module;

/**
 * A friend from the phone's contacts.
 */
public class ContactFriendModule {
    private String phone;
    private String realname;
    private String fileUrl;

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
