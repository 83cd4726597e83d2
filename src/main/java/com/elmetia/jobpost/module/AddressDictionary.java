/*
 * Holds up to three id/name pairs for province, city and area. toString picks the narrowest name
 * that is set, so printing the object gives that name rather than the default object text.
 */
package com.elmetia.jobpost.module;

import java.io.Serializable;

/**
 * A province, city or area row of the region files; passed between the region pickers in an Intent.
 */
public class AddressDictionary implements Serializable {
    private String provinceid;
    private String province;
    private String cityid;
    private String city;
    private String areaid;
    private String area;

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public String toString() {
        // Only null is checked. With area null and city set, city is returned; with both null,
        // province is returned, and it may itself be null. A non-null but empty area still wins,
        // and the ids never take part.
        return area != null ? area : city != null ? city : province;
    }
}
