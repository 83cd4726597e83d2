package com.elmetia.jobpost.module;

/**
 * Result of the code login: the user, their phone and name, and the IM token.
 */
public class LoginModule {
    private String appUserId;
    private String phone;
    private String realname;
    private String token;

    public String getAppUserId() {
        return appUserId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getToken() {
        return token;
    }
}
