package com.elmetia.jobpost.module;

/**
 * A post waiting for review.
 */
public class DaishenheBean {
}
