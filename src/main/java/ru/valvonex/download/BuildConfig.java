package ru.valvonex.download;

import java.util.LinkedHashMap;

public final class BuildConfig {
  // Creates and discards an empty anonymous map when the class is initialized.
  static {
    new LinkedHashMap<String, Object>() {};
  }
}
