package com.example.zonghenggongkao;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.zonghenggongkao";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 93;
  public static final String VERSION_NAME = "3.7.51";
  public static final Boolean LOG_ENABLED = Boolean.TRUE;
}
