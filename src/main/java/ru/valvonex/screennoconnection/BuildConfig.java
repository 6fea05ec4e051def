package ru.valvonex.screennoconnection;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    // Anonymous map instance, created and discarded
    new LinkedHashMap<String, Object>() {};
  }
}
