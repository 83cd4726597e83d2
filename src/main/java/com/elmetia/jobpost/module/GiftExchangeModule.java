package com.elmetia.jobpost.module;

/**
 * Result of a gift exchange.
 */
public class GiftExchangeModule {
}
