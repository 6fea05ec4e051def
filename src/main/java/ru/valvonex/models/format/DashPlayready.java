/*
 * Registers seven DASH PlayReady formats named "DASH-PR-" plus a suffix, passing true as the
 * superclass's third argument. Each is added to this class's maps after shared registration.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DashPlayready extends BaseDash {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private DashPlayready(String name) {
        super(ContentType.DASH_PLAYREADY, name, true);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // No constants are kept. Lookups use the exact, case-sensitive full name, such as
        // "DASH-PR-hi"; MediaFormat.isDashPlayready consults this map.
        new DashPlayready("4KHDR");
        new DashPlayready("UHD");
        new DashPlayready("HD1080");
        new DashPlayready("HD720");
        new DashPlayready("SHQ");
        new DashPlayready("hi");
        new DashPlayready("lo");
    }
}
