package com.selbevex.xec;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selbevex.taxiclean";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "taxiclean";
  public static final int VERSION_CODE = 1003;
  public static final String VERSION_NAME = "1.0.3";
}
