package com.elmetia.jobpost.module;

/**
 * Result of the username check.
 */
public class CheckModule {
}
