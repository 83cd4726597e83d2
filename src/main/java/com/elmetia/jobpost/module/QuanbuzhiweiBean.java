package com.elmetia.jobpost.module;

/**
 * A row of the all-jobs list.
 */
public class QuanbuzhiweiBean {
}
