/*
 * Read-only guide with id, name, fileUrl, a string createTime and content. Being Serializable with
 * only String fields, the whole object can travel in an Intent extra and be read back as it was.
 */
package com.elmetia.jobpost.module;

import java.io.Serializable;

/**
 * A job-hunting guide; passed to its detail screen in an Intent.
 */
public class JobstrategyModule implements Serializable {
    private String id;
    private String name;
    private String fileUrl;
    private String createTime;
    private String content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
