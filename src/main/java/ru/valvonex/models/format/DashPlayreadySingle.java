/*
 * Registers seven single-bitrate PlayReady formats named "VODDASH-PR-" plus a suffix, passing true
 * as the third argument. They go into this class's maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DashPlayreadySingle extends BaseDash {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private DashPlayreadySingle(String name) {
        super(ContentType.SINGLE_BITRATE_PLAYREADY, name, true);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // No constants are kept; callers reach these instances by full name, such as
        // "VODDASH-PR-HD1080". MediaFormat.isDashPlayready also checks this map.
        new DashPlayreadySingle("4KHDR");
        new DashPlayreadySingle("UHD");
        new DashPlayreadySingle("HD1080");
        new DashPlayreadySingle("HD720");
        new DashPlayreadySingle("SHQ");
        new DashPlayreadySingle("hi");
        new DashPlayreadySingle("lo");
    }
}
