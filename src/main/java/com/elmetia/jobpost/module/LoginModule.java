package com.elmetia.jobpost.module;

/**
 * Result of the code login.
 */
public class LoginModule {
}
