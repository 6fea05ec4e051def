/*
 * Registers the plain DASH formats at class load: the static block builds seven of them, and each
 * constructor call adds the new format to the shared set and the name map.
 */
package ru.valvonex.models.format;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Plain DASH without DRM ("DASH-" plus the quality name), in the qualities DashSingle has.
 */
public final class Dash extends BaseDash {
    /**
     * Declared before the static block, so the set and the map already exist when the constructors
     * run; moved below it, they would still be null there.
     */
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();

    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();

    /**
     * A read-only view of FORMATS, not a copy.
     */
    public static final Set<ContentFormat> VALUES = Collections.unmodifiableSet(FORMATS);

    /**
     * Private, so the static block is the only place these formats are made.
     */
    private Dash(String name) {
        super(ContentType.DASH, name, false);
        FORMATS.add(this);
        FORMATS_BY_NAME.put(Name, this);
    }

    static {
        new Dash("4KHDR");
        new Dash("UHD");
        new Dash("HD1080");
        new Dash("HD720");
        new Dash("SHQ");
        new Dash("hi");
        new Dash("lo");
    }
}
