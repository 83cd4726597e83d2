package com.elmetia.jobpost.module;

/**
 * Result of sending an SMS code of a given type.
 */
public class SMSBean {
}
