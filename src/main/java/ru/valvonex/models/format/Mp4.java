/*
 * Registers five MP4 formats named "MP4-" plus a suffix, passing false as the DRM flag, and keeps
 * each in a constant. Each also goes into this class's maps and the shared registry.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Mp4 extends MediaFormat {

    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    public static final Mp4 HD_1080;
    public static final Mp4 HD_720;
    public static final Mp4 SUPER_HIGH;
    public static final Mp4 HIGH;
    public static final Mp4 LOW;

    private Mp4(String name) {
        super(ContentType.MP4, name, false);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // Each final constant is assigned exactly once here. HD_1080, for example, is named
        // "MP4-HD1080" and its Quality comes from "HD1080".
        HD_1080 = new Mp4("HD1080");
        HD_720 = new Mp4("HD720");
        SUPER_HIGH = new Mp4("SHQ");
        HIGH = new Mp4("hi");
        LOW = new Mp4("lo");
    }
}
