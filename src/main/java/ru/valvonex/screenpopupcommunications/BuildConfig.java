package ru.valvonex.screenpopupcommunications;

import java.util.LinkedHashMap;

public final class BuildConfig {

    static {
        new LinkedHashMap<String, Object>() {};
    }

    public BuildConfig() {
    }
}
