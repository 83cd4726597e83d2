package com.elmetia.jobpost.module;

/**
 * A job from the pay range query.
 */
public class FindpositionbypayModule extends UnlimitedModule {
}
