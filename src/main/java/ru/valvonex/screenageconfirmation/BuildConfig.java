package ru.valvonex.screenageconfirmation;

import java.util.LinkedHashMap;

public final class BuildConfig {

    static {
        new LinkedHashMap<String, Object>() {};
    }
}
