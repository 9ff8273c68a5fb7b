package com.obdarix.kpopmagictiles;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obdarix.kpopmagictiles";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.9.0";
  public static final int VERSION_CODE = 528;
}
