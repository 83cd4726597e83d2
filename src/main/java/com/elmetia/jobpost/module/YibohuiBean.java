package com.elmetia.jobpost.module;

/**
 * A rejected post.
 */
public class YibohuiBean {
}
