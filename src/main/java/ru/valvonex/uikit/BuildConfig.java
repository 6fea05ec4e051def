package ru.valvonex.uikit;

import java.util.LinkedHashMap;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    static {
        new LinkedHashMap<String, Object>() {};
    }
}
