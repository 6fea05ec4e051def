package ru.valvonex.screeneditprofile;

import java.util.LinkedHashMap;

public final class BuildConfig {
  static {
    new LinkedHashMap<String,Object>() {
    };
  }
}
