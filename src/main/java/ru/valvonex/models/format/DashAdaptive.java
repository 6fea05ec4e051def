/*
 * Registers five adaptive DASH formats named "VODDASH-ABR" plus a suffix. Each one goes into this
 * class's own FORMATS and FORMATS_BY_NAME after the superclass constructor has placed it in the
 * shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DashAdaptive extends BaseDash {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    /**
     * A read-only view of this class's formats only.
     */
    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    public static final DashAdaptive HD_1080;
    public static final DashAdaptive HD_720;
    public static final DashAdaptive SUPER_HIGH;

    private DashAdaptive(String name) {
        super(ContentType.ADAPTIVE, name, false);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // "4KHDR" and "UHD" have no constant and are reachable only through the maps, for example
        // by "VODDASH-ABRUHD".
        new DashAdaptive("4KHDR");
        new DashAdaptive("UHD");
        HD_1080 = new DashAdaptive("HD1080");
        HD_720 = new DashAdaptive("HD720");
        SUPER_HIGH = new DashAdaptive("SHQ");
    }
}
