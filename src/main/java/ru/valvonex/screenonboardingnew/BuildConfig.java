package ru.valvonex.screenonboardingnew;

import java.util.LinkedHashMap;

public final class BuildConfig {

    static {
        new LinkedHashMap<String, Object>() {};
    }
}
