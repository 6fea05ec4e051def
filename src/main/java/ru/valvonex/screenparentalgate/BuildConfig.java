package ru.valvonex.screenparentalgate;

import java.util.LinkedHashMap;

public final class BuildConfig {
    static {
        new LinkedHashMap<String, Object>() {
        };
    }
}
