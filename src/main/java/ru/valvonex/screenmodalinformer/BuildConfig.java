package ru.valvonex.screenmodalinformer;

import java.util.LinkedHashMap;

public final class BuildConfig {
    static {
        new LinkedHashMap<String, Object>() {};
    }
}
