package com.elmetia.jobpost.module;

/**
 * Result of the password login.
 */
public class LoginModule2 {
}
