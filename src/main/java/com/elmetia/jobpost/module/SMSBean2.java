package com.elmetia.jobpost.module;

/**
 * Result of sending an SMS code.
 */
public class SMSBean2 {
}
