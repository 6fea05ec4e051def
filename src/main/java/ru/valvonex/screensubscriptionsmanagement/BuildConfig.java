package ru.valvonex.screensubscriptionsmanagement;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    new LinkedHashMap<String, Object>() {};
  }
}
