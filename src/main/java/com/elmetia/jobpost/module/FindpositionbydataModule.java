package com.elmetia.jobpost.module;

/**
 * A job from the newest-jobs query.
 */
public class FindpositionbydataModule extends UnlimitedModule {
}
