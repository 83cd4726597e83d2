/*
 * Exposes the app's custom push-message permission name as a compile-time string constant.
 */
package com.elmetia.jobpost;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.elmetia.jobpost.permission.JPUSH_MESSAGE";
  }
}
