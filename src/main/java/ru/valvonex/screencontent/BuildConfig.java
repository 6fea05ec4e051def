package ru.valvonex.screencontent;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "ru.valvonex.screencontent";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mobile";
  public static final boolean IS_FOR_UI_TEST = false;
  public static final boolean IS_SHOW_ASSERT_DIALOGS = false;
  public static final boolean IS_FOR_INSTRUMENTAL_TEST = false;
  public static final boolean IS_TV_FLAVOR = Boolean.parseBoolean("false");
  public static final boolean IS_CHILDREN_VERSION = Boolean.parseBoolean("false");
  public static final boolean IS_BETA = Boolean.parseBoolean("false");
  public static final boolean IS_INVOKE_FROM_IDE = Boolean.parseBoolean("false");
  public static final boolean IS_ENABLE_DEV_MODE = Boolean.parseBoolean("false");
  public static final String URL_SCHEME_APP = "ruiviclient";
  public static final String CLUSTER_NAME = "";
}
