/*
 * Read-only: id, realname, phone and fileUrl are strings with getters only; nothing in this class
 * changes them after it is built.
 */
package com.elmetia.jobpost.module;

/**
 * A friend of the user.
 */
public class FriendListModule {
    private String id;
    private String realname;
    private String phone;
    private String fileUrl;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
