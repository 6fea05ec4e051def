/*
 * Registers a single format, "DASH-HEVC-DD-UHD". It goes into this class's own maps and, through
 * the superclass constructor, into the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DashHevcDd extends BaseDash {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private DashHevcDd(String name) {
        super(ContentType.DASH_HEVC_DD, name, false);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // No constant holds this instance, so it is found only by full name through the maps.
        new DashHevcDd("UHD");
    }
}
