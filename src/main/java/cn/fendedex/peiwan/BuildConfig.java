package cn.fendedex.peiwan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.fendedex.peiwan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_360";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.4.0";
  // Fields from build type: release
  public static final boolean IS_DEBUG = false;
  public static final String URL_LOGIN = "https://login.example/api";
  public static final String URL_PEIWAN = "https://data.example/fetch_data/api";
}
