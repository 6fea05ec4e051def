package ru.valvonex.screenchooseaccountpopup;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    new LinkedHashMap<String, Object>() {};
  }
}
