package ru.valvonex.screensearchcatalog;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    new LinkedHashMap<String, Object>() {
  };
    }
}
