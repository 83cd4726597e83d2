package com.elmetia.jobpost.module;

/**
 * One gift exchange record.
 */
public class ExchangeRecords {
}
