/*
 * Registers seven single-bitrate Widevine DASH formats named "VODDASH-MDRM-" plus a suffix,
 * passing true as the third argument. They go into this class's maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DashWidevineSingle extends BaseDash {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private DashWidevineSingle(String name) {
        super(ContentType.SINGLE_BITRATE_WIDEVINE, name, true);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // No constants are kept. MediaFormat.isDashWidevine checks this map by full name, for
        // example "VODDASH-MDRM-SHQ".
        new DashWidevineSingle("4KHDR");
        new DashWidevineSingle("UHD");
        new DashWidevineSingle("HD1080");
        new DashWidevineSingle("HD720");
        new DashWidevineSingle("SHQ");
        new DashWidevineSingle("hi");
        new DashWidevineSingle("lo");
    }
}
