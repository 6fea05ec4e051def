package ru.valvonex.screenforeigncountry;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    new LinkedHashMap<String, Object>() {
        {
        }
    };
  }
}
