package ru.valvonex.screenpaymenterrorresult;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    new LinkedHashMap<String, Object>() {};
  }
}
