/*
 * Registers five adaptive PlayReady formats, passing true as the third argument, into this class's
 * maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DashPlayreadyAdaptive extends BaseDash {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private DashPlayreadyAdaptive(String name) {
        super(ContentType.ADAPTIVE_PLAYREADY, name, true);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // The prefix has no trailing dash, so "SHQ" becomes "VODDASH-PR-ABRSHQ".
        // MediaFormat.isDashPlayready checks this map by that full name.
        new DashPlayreadyAdaptive("4KHDR");
        new DashPlayreadyAdaptive("UHD");
        new DashPlayreadyAdaptive("HD1080");
        new DashPlayreadyAdaptive("HD720");
        new DashPlayreadyAdaptive("SHQ");
    }
}
