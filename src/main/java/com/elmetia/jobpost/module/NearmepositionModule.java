package com.elmetia.jobpost.module;

/**
 * A job near the user.
 */
public class NearmepositionModule extends UnlimitedModule {
}
