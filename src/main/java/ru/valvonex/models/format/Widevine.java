/*
 * Registers five formats named "WIDEVINE-" plus a suffix through BaseWidevine, which takes no DRM
 * argument here. They go into this class's maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Widevine extends BaseWidevine {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    private Widevine(String name) {
        super(ContentType.WIDEVINE, name);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // No constants are kept; lookups use full names such as "WIDEVINE-SHQ".
        new Widevine("HD1080");
        new Widevine("HD720");
        new Widevine("SHQ");
        new Widevine("hi");
        new Widevine("lo");
    }
}
