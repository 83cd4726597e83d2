/*
 * Read-only: id, realname, phone and fileUrl are strings with getters only, the same four fields
 * FriendListModule and GetappUserModule carry.
 */
package com.elmetia.jobpost.module;

/**
 * A user recommended as a friend.
 */
public class CommendFriendModule {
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
