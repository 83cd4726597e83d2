/*
 * Plain holder of one consignee address: name and phone, then province, city and area, each kept
 * as an id and a name, plus a free-text street line and an int flag. Being Serializable, it can be
 * put whole into an Intent extra and read back on the next screen.
 */
package com.elmetia.jobpost.module;

import java.io.Serializable;

/**
 * A delivery address of the user; passed between the address screens in an Intent.
 */
public class Address implements Serializable {
    /**
     * Has no setter, so an Address made with new and filled through the setters keeps a null id.
     */
    private String id;
    private String consigneeName;
    private String consigneePhone;
    /**
     * Each region is an id and a name in separate fields, and the setters do not tie them
     * together, so a caller changing one should change the other.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areasId;
    private String areasName;
    private String address;
    /**
     * No meaning is fixed for this int here; it reads 0 until setFlag is called.
     */
    private int flag;

    public String getId() {
        return id;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreasId() {
        return areasId;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
    }

    public String getAreasName() {
        return areasName;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
