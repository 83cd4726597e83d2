package com.elmetia.jobpost.module;

/**
 * Result of registering.
 */
public class RegisterBean {
}
