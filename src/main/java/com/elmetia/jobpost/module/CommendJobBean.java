package com.elmetia.jobpost.module;

/**
 * A job recommended on the home page.
 */
public class CommendJobBean extends UnlimitedModule {
}
