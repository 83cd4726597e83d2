package com.elmetia.jobpost.module;

/**
 * A job found by a search.
 */
public class SearchJobResultModule extends UnlimitedModule {
}
