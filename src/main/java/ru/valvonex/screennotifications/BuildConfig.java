package ru.valvonex.screennotifications;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    // Anonymous map instance, created and discarded
    new LinkedHashMap<String, Object>() {};
  }
}
