package ru.valvonex.screencontentcard;

import java.util.LinkedHashMap;

public final class BuildConfig {
  public static final int $r8$clinit;

  static {
    $r8$clinit = 0;
    // creates an empty anonymous map subclass on class initialization
    new LinkedHashMap<String, Object>() {};
  }
}
