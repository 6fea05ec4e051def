/*
 * Registers two formats under the same WIDEVINE type as Widevine, named "WIDEVINE-HD" and
 * "WIDEVINE-SD".
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class WidevineAdaptive extends BaseWidevine {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    @SuppressWarnings("UnusedDeclaration")
    private WidevineAdaptive(String name) {
        super(ContentType.WIDEVINE, name);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        // Because the type is shared, ContentType.WIDEVINE.ContentFormats holds instances of both
        // classes. These names differ from Widevine's only by suffix.
        new WidevineAdaptive("HD");
        new WidevineAdaptive("SD");
    }
}
