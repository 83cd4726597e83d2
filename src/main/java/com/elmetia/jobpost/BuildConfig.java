package com.elmetia.jobpost;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elmetia.jobpost";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1.0";
  public static final String SELF_BASE_URL = "https://www.company.example:442/job-post-app/";
  public static final String SELF_BASE_URL2 = "https://www.company.example:442/file-server/";
  public static final String SELF_BASE_URL3 = "https://www.company.example/file/";
  public static final boolean APP_BUILD_TYPE = true;
}
