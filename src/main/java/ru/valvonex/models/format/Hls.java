/*
 * Registers five HLS formats named "HLS-NODRM-" plus a suffix, passing false as the third
 * argument. They go into this class's maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Hls extends BaseHls {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private Hls(String name) {
        super(ContentType.HLS_NODRM, name, false);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // No constants are kept; for example, "hi" is reachable only as "HLS-NODRM-hi" through the
        // maps.
        new Hls("HD1080");
        new Hls("HD720");
        new Hls("SHQ");
        new Hls("hi");
        new Hls("lo");
    }
}
