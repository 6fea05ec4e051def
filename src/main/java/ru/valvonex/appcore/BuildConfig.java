package ru.valvonex.appcore;

import java.util.LinkedHashMap;

public final class BuildConfig {

  public static final LinkedHashMap ADDITIONAL_APP_CONFIG = new LinkedHashMap<String, Object>() {};

  public static final String[] supportedCountries = {
      "cy", "nl", "bg", "de", "fr"
  };
}
