package com.elmetia.jobpost.module;

/**
 * Result of the password login: the same fields as the code login.
 */
public class LoginModule2 extends LoginModule {
}
