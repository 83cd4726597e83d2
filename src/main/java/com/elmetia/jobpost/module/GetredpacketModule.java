package com.elmetia.jobpost.module;

/**
 * Result of taking an activity's red packet.
 */
public class GetredpacketModule {
}
