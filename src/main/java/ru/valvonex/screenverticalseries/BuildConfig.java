package ru.valvonex.screenverticalseries;

import java.util.LinkedHashMap;

public final class BuildConfig {

    static {
        new LinkedHashMap<String, Object>() {};
    }
}
