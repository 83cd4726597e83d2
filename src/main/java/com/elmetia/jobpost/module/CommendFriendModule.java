package com.elmetia.jobpost.module;

/**
 * A user recommended as a friend.
 */
public class CommendFriendModule {
    private String id;

    public String getId() {
        return id;
    }
}
