package ru.valvonex.client.telemetry;

import java.util.LinkedHashMap;

public final class BuildConfig {
    static {
        new LinkedHashMap<String, Object>() {};
    }
}
