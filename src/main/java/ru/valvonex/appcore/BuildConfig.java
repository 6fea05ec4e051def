package ru.valvonex.appcore;

import java.util.LinkedHashMap;

public final class BuildConfig {

  static {
    new LinkedHashMap<String, Object>() {};
  }

  public static final String[] supportedCountries = {
      "cy", "nl", "bg", "de", "fr"
  };
}
