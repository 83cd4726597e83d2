package com.elmetia.jobpost.module;

/**
 * Result of registering: the new user, with the same fields as a login.
 */
public class RegisterBean extends LoginModule {
}
