/*
 * Registers five HLS formats named "HLS-VCAS-" plus a suffix, passing true as the third argument.
 * They go into this class's maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HlsVcas extends BaseHls {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private HlsVcas(String name) {
        super(ContentType.HLS_VCAS, name, true);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // No constants are kept. For example, "lo" is found only by the full name "HLS-VCAS-lo"
        // through the maps.
        new HlsVcas("HD1080");
        new HlsVcas("HD720");
        new HlsVcas("SHQ");
        new HlsVcas("hi");
        new HlsVcas("lo");
    }
}
