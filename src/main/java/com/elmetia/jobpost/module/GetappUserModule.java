/*
 * Read-only: id, realname, phone and fileUrl, the same four string fields as FriendListModule and
 * CommendFriendModule, with getters only.
 */
package com.elmetia.jobpost.module;

/**
 * The user's profile.
 */
public class GetappUserModule {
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
