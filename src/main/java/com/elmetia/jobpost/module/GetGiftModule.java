/*
 * Read-only shop entry with id, name, fileUrl and a double money; FindGiftModule repeats these
 * four and adds content, number and address.
 */
package com.elmetia.jobpost.module;

/**
 * A gift in the exchange shop.
 */
public class GetGiftModule {
    private String id;
    private String name;
    private String fileUrl;
    private double money;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public double getMoney() {
        return money;
    }
}
