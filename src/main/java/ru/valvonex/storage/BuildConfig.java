package ru.valvonex.storage;

import java.util.LinkedHashMap;

public final class BuildConfig {

    // Instantiates an anonymous map subclass when the class loads; the instance is not kept
    static {
        new LinkedHashMap<String, Object>() {};
    }
}
