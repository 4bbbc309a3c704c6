package com.oblalin.aurora.zeus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "com.oblalin.aurora.zeus";

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.example.intranet.app";

  public static final int VERSION_CODE = 42010;

  public static final String VERSION_NAME = "4.20.00";
}
