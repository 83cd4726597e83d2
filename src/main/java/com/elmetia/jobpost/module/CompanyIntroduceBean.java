/*
 * Read-only pair of strings, profile and companyNature; with no setters, nothing in this class
 * fills them.
 */
package com.elmetia.jobpost.module;

/**
 * A factory's introduction.
 */
public class CompanyIntroduceBean {
    private String profile;
    private String companyNature;

    public String getProfile() {
        return profile;
    }

    public String getCompanyNature() {
        return companyNature;
    }
}
