package ru.valvonex.screenonlywifidownloadrestriction;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    new LinkedHashMap<String, Object>() {};
  }
}
