/*
 * Registers five adaptive Widevine DASH formats, passing true as the third argument. They go into
 * this class's maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DashWidevineAdaptive extends BaseDash {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private DashWidevineAdaptive(String name) {
        super(ContentType.ADAPTIVE_WIDEVINE, name, true);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // With the undashed prefix, "HD720" becomes "VODDASH-MDRM-ABRHD720".
        // MediaFormat.isDashWidevine checks this map.
        new DashWidevineAdaptive("4KHDR");
        new DashWidevineAdaptive("UHD");
        new DashWidevineAdaptive("HD1080");
        new DashWidevineAdaptive("HD720");
        new DashWidevineAdaptive("SHQ");
    }
}
