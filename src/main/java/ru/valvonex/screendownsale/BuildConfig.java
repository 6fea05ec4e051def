package ru.valvonex.screendownsale;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    // Instance is created on class load and not kept.
    new LinkedHashMap<String, Object>() {};
  }
}
