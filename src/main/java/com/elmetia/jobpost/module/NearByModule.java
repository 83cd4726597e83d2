/*
 * Read-only: id, realname, fileUrl and juli, a double, have getters only; juli reads 0.0 when no
 * value was supplied.
 */
package com.elmetia.jobpost.module;

/**
 * A user near the current user.
 */
public class NearByModule {
    private String id;
    private String realname;
    private String fileUrl;
    private double juli;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public double getJuli() {
        return juli;
    }
}
