/*
 * Read-only resume: realname, idNumber, nativePlace, nowAddress, jobExperience, education and
 * graduationSchool are strings and sex is an int; nothing here changes them.
 */
package com.elmetia.jobpost.module;

/**
 * The current user's resume. sex: 0 male, 1 female.
 */
public class CurrentUserResumeModule {
    private String realname;
    /**
     * As an int, this reads 0 whenever no value was supplied, and the class comment maps 0 to
     * male.
     */
    private int sex;
    private String idNumber;
    private String nativePlace;
    private String nowAddress;
    private String jobExperience;
    private String education;
    private String graduationSchool;

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getNowAddress() {
        return nowAddress;
    }

    public String getJobExperience() {
        return jobExperience;
    }

    public String getEducation() {
        return education;
    }

    public String getGraduationSchool() {
        return graduationSchool;
    }
}
