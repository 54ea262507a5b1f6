package com.landano;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landano";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 3000358;
  public static final String VERSION_NAME = "6.2.0";
  public static final String NEW_RELIC_API_KEY = "NEW_RELIC_API_KEY_PLACEHOLDER";
  public static final boolean ENABLE_CRASHLYTICS = true;
}
