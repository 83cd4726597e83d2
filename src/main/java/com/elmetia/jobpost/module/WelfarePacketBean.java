package com.elmetia.jobpost.module;

/**
 * A row of the welfare packet list.
 */
public class WelfarePacketBean {
}
