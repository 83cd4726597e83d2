/*
 * Extends the IM library's Message, so one object carries the message together with display
 * extras: senderUserName, fileUrl, an int unReadCount and a boolean read, each with a setter.
 */
package com.elmetia.jobpost.module;

import io.rong.imlib.model.Message;

/**
 * A conversation row of the messages tab: the latest message, sender name, avatar, unread count.
 */
public class MessageModule extends Message {
    private String senderUserName;
    private String fileUrl;
    /**
     * Reads 0 until setUnReadCount is called.
     */
    private int unReadCount;
    private boolean read;

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
