package com.elmetia.jobpost.module;

/**
 * An entry of the main screen's list.
 */
public class Subject {
}
