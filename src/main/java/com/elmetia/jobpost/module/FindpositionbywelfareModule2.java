package com.elmetia.jobpost.module;

/**
 * A job from the welfare query without a type.
 */
public class FindpositionbywelfareModule2 extends UnlimitedModule {
}
