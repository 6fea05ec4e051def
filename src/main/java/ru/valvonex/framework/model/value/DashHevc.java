/*
 * Defines the two DASH HEVC formats, the UHD and DD-UHD variants, and registers them in a
 * per-class set and name map, so this class's fromName finds only these two.
 */
package ru.valvonex.framework.model.value;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("PublicField")
public final class DashHevc extends BaseDash {

    /**
     * These must stay above the constants, because static fields initialize in order and the
     * collections have to exist before the constructors add to them.
     */
    private static final Set<DashHevc> mFormats = new HashSet<DashHevc>();
    private static final Map<String, DashHevc> mFormatsByName = new HashMap<String, DashHevc>();

    public static final Collection<DashHevc> Values = Collections.unmodifiableSet(mFormats);

    public static DashHevc fromName(String name) {
        return mFormatsByName.get(name);
    }

    public static final DashHevc ULTRA_HD_4K = new DashHevc(ContentQuality.QualitySuffix.ULTRA_HD_4K);
    public static final DashHevc ULTRA_HD_4K_DD = new DashHevc(ContentQuality.QualitySuffix.ULTRA_HD_4K_DD);

    private DashHevc(String suffix) {
        super(ContentFormat.ContentType.DASH_HEVC, suffix, false);

        mFormats.add(this);
        // Name is read here after the superclass constructor has set it.
        mFormatsByName.put(Name, this);
    }
}
