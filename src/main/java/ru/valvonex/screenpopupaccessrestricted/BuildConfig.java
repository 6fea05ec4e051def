package ru.valvonex.screenpopupaccessrestricted;

import java.util.LinkedHashMap;

public final class BuildConfig {
    static {
        // Anonymous map subclass, instantiated once when the class loads
        new LinkedHashMap<String, Object>() {};
    }
}
