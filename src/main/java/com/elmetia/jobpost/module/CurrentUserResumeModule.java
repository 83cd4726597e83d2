package com.elmetia.jobpost.module;

/**
 * The current user's resume.
 */
public class CurrentUserResumeModule {
}
