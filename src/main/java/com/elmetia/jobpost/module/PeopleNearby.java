/*
 * Serializable bean pairing a from side and a to side with lat, lon and juli values, exposing only
 * getters and setters. The id, the from-side fields and toKey are typed Object, so they keep
 * whatever value is assigned and callers must cast or check them before use, while toUserId and
 * toRealname are Strings.
 */
package com.elmetia.jobpost.module;

import java.io.Serializable;

public class PeopleNearby implements Serializable {

    private Object id;
    private Object fromUserId;
    private Object fromRealname;
    private Object fromKey;
    private String toUserId;
    private String toRealname;
    private Object toKey;
    /**
     * Primitive doubles, so unset coordinates read as 0.0 rather than null.
     */
    private double lat;
    private double lon;
    /**
     * Stored as given; nothing here derives it from lat and lon.
     */
    private double juli;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Object fromUserId) {
        this.fromUserId = fromUserId;
    }

    public Object getFromRealname() {
        return fromRealname;
    }

    public void setFromRealname(Object fromRealname) {
        this.fromRealname = fromRealname;
    }

    public Object getFromKey() {
        return fromKey;
    }

    public void setFromKey(Object fromKey) {
        this.fromKey = fromKey;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToRealname() {
        return toRealname;
    }

    public void setToRealname(String toRealname) {
        this.toRealname = toRealname;
    }

    public Object getToKey() {
        return toKey;
    }

    public void setToKey(Object toKey) {
        this.toKey = toKey;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getJuli() {
        return juli;
    }

    public void setJuli(double juli) {
        this.juli = juli;
    }
}
