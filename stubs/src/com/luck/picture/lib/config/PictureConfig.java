/*
 * Stand-in for PictureSelector's PictureConfig: the option values the picker is given.
 */
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int SYSTEM_COMPRESS_MODE = 1;
}
