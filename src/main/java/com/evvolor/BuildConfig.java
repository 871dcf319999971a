package com.evvolor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ht.realblacklove";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 114;
  public static final String VERSION_NAME = "5.4.1";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
}
