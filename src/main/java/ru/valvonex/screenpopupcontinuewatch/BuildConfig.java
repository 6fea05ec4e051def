package ru.valvonex.screenpopupcontinuewatch;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    new LinkedHashMap<String, Object>() {};
  }
}
