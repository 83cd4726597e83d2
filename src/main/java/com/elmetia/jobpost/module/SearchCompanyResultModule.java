/*
 * Read-only: id, factoryName, allName, fileUrl and address are five strings; JobDetailsModule
 * carries the last four under the same names.
 */
package com.elmetia.jobpost.module;

/**
 * A factory found by a search.
 */
public class SearchCompanyResultModule {
    private String id;
    private String factoryName;
    private String allName;
    private String fileUrl;
    private String address;

    public String getId() {
        return id;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getAllName() {
        return allName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getAddress() {
        return address;
    }
}
