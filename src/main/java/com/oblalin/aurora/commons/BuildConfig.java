package com.oblalin.aurora.commons;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.oblalin.aurora.commons";
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.example.cb.customer";
  public static final int VERSION_CODE = 42010;
  public static final String VERSION_NAME = "4.20.00";
}
