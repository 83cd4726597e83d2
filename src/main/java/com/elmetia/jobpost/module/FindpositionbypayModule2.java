package com.elmetia.jobpost.module;

/**
 * A job from the pay query with a lower bound only.
 */
public class FindpositionbypayModule2 extends UnlimitedModule {
}
