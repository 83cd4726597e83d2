package com.elmetia.jobpost.module;

/**
 * A factory found by a search.
 */
public class SearchCompanyResultModule {
}
