package ru.valvonex.screenbundle;

public final class BuildConfig {
  static {
    new java.util.LinkedHashMap<java.lang.String, java.lang.Object>() {};
  }
}
