package com.gt.playitclub;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gt.playitclub";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PlayIt";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.4";
}
