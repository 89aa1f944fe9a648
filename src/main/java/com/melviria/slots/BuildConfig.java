package com.melviria.slots;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.melviria.skillslots.pixtel";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "skillslots";
    public static final int VERSION_CODE = 1005;
    public static final String VERSION_NAME = "2.0.5";
}
