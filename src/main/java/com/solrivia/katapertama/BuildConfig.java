package com.solrivia.katapertama;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.solrivia.katapertama";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.1.6";
  // Fields from default config.
  public static final int VERSION_CODE = 13;
}
