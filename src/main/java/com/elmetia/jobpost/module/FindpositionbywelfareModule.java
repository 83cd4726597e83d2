package com.elmetia.jobpost.module;

/**
 * A job from the welfare type query.
 */
public class FindpositionbywelfareModule extends UnlimitedModule {
}
