/*
 * Registers seven single-bitrate DASH formats named "VODDASH-" plus a suffix, passing false as the
 * third argument. They go into this class's maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DashSingle extends BaseDash {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private DashSingle(String name) {
        super(ContentType.SINGLE_BITRATE, name, false);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // No constants are kept. For example, "lo" is registered as "VODDASH-lo" and is found only
        // through the maps.
        new DashSingle("4KHDR");
        new DashSingle("UHD");
        new DashSingle("HD1080");
        new DashSingle("HD720");
        new DashSingle("SHQ");
        new DashSingle("hi");
        new DashSingle("lo");
    }
}
