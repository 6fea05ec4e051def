package ru.valvonex.screensupervpkstories;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    // Builds an empty map that is never kept.
    new LinkedHashMap<String, Object>() {};
  }
}
