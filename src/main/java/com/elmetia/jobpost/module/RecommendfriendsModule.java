/*
 * Plain bean with the same id, from-side and to-side fields as PeopleNearby, without coordinates
 * and without implementing Serializable. Here toKey is a String, whereas PeopleNearby types it as
 * Object. It has only getters and setters.
 */
package com.elmetia.jobpost.module;

public class RecommendfriendsModule {

    /**
     * The id and from-side fields are typed Object and hold whatever is assigned, so callers must
     * cast or check them.
     */
    private Object id;
    private Object fromUserId;
    private Object fromRealname;
    private Object fromKey;
    private String toUserId;
    private String toRealname;
    private String toKey;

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

    public String getToKey() {
        return toKey;
    }

    public void setToKey(String toKey) {
        this.toKey = toKey;
    }
}
