package ru.valvonex.screenplayergesturespopup;

import java.util.LinkedHashMap;

public final class BuildConfig {

    static {
        new LinkedHashMap<String, Object>() {};
    }

    public BuildConfig() {
    }
}
