package com.elmetia.jobpost.module;

/**
 * A gift cell of the exchange grid.
 */
public class GridViewCornModule {
}
