/*
 * Holds app-wide constants: the SharedPreferences file name and its keys, a page size of 10, a
 * relative URL for common data, and the names of zipped and unzipped area, city and province JSON
 * files.
 */
package com.elmetia.jobpost.app;

import android.os.Environment;

import java.io.File;

public class AppConstans {
    public static final String SPF_NAME = "test";
    public static final String SPF_USERNAME = "username";
    public static final String SPF_PASSWORD = "password";
    public static final String SPF_HEADER_URL = "phone";
    public static final String SPF_PHONE = "phone";
    public static final String SPF_ISLOGIN = "isLogin";
    public static final String SPF_TOKEN = "token";
    public static final String SPF_REALNAME = "realname";
    public static final String SPF_LON = "lon";
    public static final String SPF_LAT = "lat";
    public static final String SPF_APPUSERID = "appUserId";
    public static final int pageSize = 10;
    public static final String URL_COMMON = "common/common.json";
    /**
     * Built once when the class loads from the external storage root, the folder lanlt and a
     * trailing separator, so a name such as areas.json can be appended directly.
     */
    public static final String sdPath = Environment.getExternalStorageDirectory() + File.separator +"lanlt"+ File.separator;
    public static final String fileNameZip1 = "areas.zip";
    public static final String fileNameZip2 = "cities.zip";
    public static final String fileNameZip3 = "province.zip";
    public static final String fileName1 = "areas.json";
    public static final String fileName2 = "cities.json";
    public static final String fileName3 = "province.json";

}
