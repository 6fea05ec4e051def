package ru.valvonex.framework.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Lookup tables the content availability dialog reads. Both start empty: no table of them is
 * shipped, so a name not listed gives null.
 */
public final class BaseConstants {

    /** Country code by the country name WhoAmI gives (country_name). */
    public static final Map<String, String> COUNTRIES = Collections.synchronizedMap(new HashMap<>());

    /** Display name by the subsite key of a content's subsites_availability. */
    public static final Map<String, String> PLATFORMS = Collections.synchronizedMap(new HashMap<>());

    private BaseConstants() {
    }
}
