package ru.valvonex.client.appivi;

import java.util.LinkedHashMap;

public final class BuildConfig {
    public static final LinkedHashMap ADDITIONAL_APP_CONFIG = new LinkedHashMap<String, Object>() {{
    }};
}
