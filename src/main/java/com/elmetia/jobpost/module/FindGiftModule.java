/*
 * Read-only gift view with id, name, fileUrl, content, a double money, an int number and a nested
 * Address. The class itself is not Serializable, though its Address is, so only the address can go
 * whole into an Intent extra.
 */
package com.elmetia.jobpost.module;

/**
 * A gift's details with the user's default address.
 */
public class FindGiftModule {
    private String id;
    private String name;
    private String fileUrl;
    private String content;
    private double money;
    private int number;
    private Address address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getContent() {
        return content;
    }

    public double getMoney() {
        return money;
    }

    public int getNumber() {
        return number;
    }

    public Address getAddress() {
        return address;
    }
}
