package com.elmetia.jobpost.module;

/**
 * Number of jobs matching a search.
 */
public class CountModule {
}
