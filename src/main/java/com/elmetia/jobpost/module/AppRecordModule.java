/*
 * Only type has a setter, so a screen can change a request's type in place while id, realname and
 * fileUrl stay as received.
 */
package com.elmetia.jobpost.module;

/**
 * A friend request received by the user.
 */
public class AppRecordModule {
    private String id;
    private String realname;
    private String fileUrl;
    private int type;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
