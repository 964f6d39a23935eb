package com.torrifen.app;

/**
 * A class to hold constants.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talratro.trumpet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "trumpet";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "2.0.15b";
}
