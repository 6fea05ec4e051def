/*
 * Registers five HLS formats named "HLS-AES-" plus a suffix, passing true as the third argument.
 * They go into this class's maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HlsAes extends BaseHls {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private HlsAes(String name) {
        super(ContentType.HLS_AES, name, true);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // No constants are kept, so callers look these up by full name, such as "HLS-AES-HD1080".
        new HlsAes("HD1080");
        new HlsAes("HD720");
        new HlsAes("SHQ");
        new HlsAes("hi");
        new HlsAes("lo");
    }
}
