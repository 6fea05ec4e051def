package ru.valvonex.modelutils;

import java.util.LinkedHashMap;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final int R8_CLINIT = 0;

  static {
    new LinkedHashMap<String, Object>() {
    };
  }

}
