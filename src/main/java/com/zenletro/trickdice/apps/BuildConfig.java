package com.zenletro.trickdice.apps;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenletro.skatedice.free";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "skateFree";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1";
  public static final String FLAVOR_app = "skate";
  public static final String FLAVOR_price = "free";
  public static final boolean IS_FREE = true;
}
