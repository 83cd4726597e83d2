package com.elmetia.jobpost.module;

/**
 * A question answer found by a search.
 */
public class JobdisabuseModule {
}
