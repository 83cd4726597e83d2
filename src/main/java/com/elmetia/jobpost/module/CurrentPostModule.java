/*
 * Read-only post row with id, title, username, two picture urls and a string createTime: the same
 * six fields as CommunityModule, but with no count, isLaud or comment list.
 */
package com.elmetia.jobpost.module;

/**
 * A post of the current user.
 */
public class CurrentPostModule {
    private String id;
    private String title;
    private String username;
    private String headFileUrl;
    private String communityFileUrl;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadFileUrl() {
        return headFileUrl;
    }

    public String getCommunityFileUrl() {
        return communityFileUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
