package com.elmetia.jobpost.module;

/**
 * A friend of the user.
 */
public class FriendListModule {
    private String id;
    private String realname;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }
}
