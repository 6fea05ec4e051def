/*
 * Registers five DASH Widevine formats named "DASH-MDRM-" plus a suffix, passing true as the third
 * argument, and keeps each in a constant. Each also goes into this class's maps and the shared
 * registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DashWidevine extends BaseDash {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    public static final DashWidevine HD_1080;
    public static final DashWidevine HD_720;
    public static final DashWidevine SUPER_HIGH;
    public static final DashWidevine HIGH;
    public static final DashWidevine LOW;

    private DashWidevine(String name) {
        super(ContentType.DASH_WIDEVINE, name, true);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // Each constant is assigned exactly once here, which final static fields require.
        // MediaFormat.isDashWidevine finds these by names such as "DASH-MDRM-HD720".
        HD_1080 = new DashWidevine("HD1080");
        HD_720 = new DashWidevine("HD720");
        SUPER_HIGH = new DashWidevine("SHQ");
        HIGH = new DashWidevine("hi");
        LOW = new DashWidevine("lo");
    }
}
