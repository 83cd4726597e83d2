package com.elmetia.jobpost.module;

/**
 * A workplace activity.
 */
public class WorkplaceactivityModule {
}
