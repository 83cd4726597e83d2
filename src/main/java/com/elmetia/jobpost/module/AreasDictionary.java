package com.elmetia.jobpost.module;

/**
 * Descriptor of one region file on the file host, with its MD5 for the update check.
 */
public class AreasDictionary {
    private String name;
    private String md5;
    private String url;
    private boolean needUpdate;

    public String getName() {
        return name;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }
}
