/*
 * Keeps a static registry of every content format instance, indexed both as a set and by name, and
 * lets callers look formats up by name. Each subclass constructor call builds a name from a
 * content type prefix and a suffix. It then registers the instance in the global set, the name map
 * and its type's own set. The registry is filled by forcing the listed subclasses to initialize,
 * which runs the constructors of their static constants. This happens when either this class or
 * ContentType is first initialized.
 */
package ru.valvonex.framework.model.value;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import junit.framework.Assert;

import ru.valvonex.framework.media.base.ContentFormatBased;

@SuppressWarnings("ProtectedField")
public abstract class ContentFormat implements ContentFormatBased, Serializable {

    /**
     * Declared before the static block, so the collections exist when the forced subclass
     * initialization runs constructors that add to them.
     */
    private static final Set<ContentFormat> mFormats = new HashSet<ContentFormat>();
    private static final Map<String, ContentFormat> mFormatsByName = new HashMap<String, ContentFormat>();

    public static final Collection<ContentFormat> Values = Collections.unmodifiableSet(mFormats);

    public final String Name;

    public enum ContentType {
        MP4("MP4-"),
        HLS_NODRM("HLS-NODRM-"),
        HLS_AES("HLS-AES-"),
        HLS_VCAS("HLS-VCAS-"),
        WIDEVINE("WIDEVINE-"),
        DASH_HEVC("DASH-HEVC-"),
        DASH_WIDEVINE("DASH-MDRM-"),
        DASH_PLAYREADY("DASH-PR-"),
        SRT("SRT"),
        WEBVTT("WEBVTT"),
        UNKNOWN;

        /**
         * Filled by the ContentFormat constructor with every format built for this type.
         */
        public final Collection<ContentFormat> ContentFormats = new HashSet<ContentFormat>();
        protected final String Prefix;

        static {
            ContentFormat.initContentFormats();
        }

        ContentType(String prefix) {
            Prefix = prefix;
        }

        ContentType() {
            this(null);
        }

    }

    static {
        initContentFormats();
    }

    /**
     * Returns null for a name that no constructed format carries. When two formats share a name,
     * the map returns the one constructed last.
     */
    public static ContentFormat fromName(String name) {
        return mFormatsByName.get(name);
    }

    @Override
    public String toString() {
        return Name;
    }

    @Override
    public String getContentFormatName() {
        return Name;
    }

    @Override
    public ContentFormat getContentFormat() {
        return this;
    }

    protected ContentFormat(ContentType contentType, String suffix) {
        Assert.assertNotNull(contentType);

        // Example: prefix HLS-AES- with suffix HD gives HLS-AES-HD. A null suffix yields the bare
        // prefix.
        Name = contentType.Prefix + (suffix == null ? "" : suffix);
        mFormats.add(this);
        mFormatsByName.put(Name, this);
        contentType.ContentFormats.add(this);
    }

    private static void initContentFormats() {
        try {
            // Force the initialization of derived classes so they can add themselves to mFormats
            // and mFormatsByName collections
            Class.forName(Mp4.class.getName()).getName();
            Class.forName(Hls.class.getName()).getName();
            Class.forName(HlsAes.class.getName()).getName();
            Class.forName(HlsVcas.class.getName()).getName();
            Class.forName(Widevine.class.getName()).getName();
            Class.forName(WidevineAdaptive.class.getName()).getName();
            Class.forName(DashHevc.class.getName()).getName();
            Class.forName(DashWidevine.class.getName()).getName();
            Class.forName(DashPlayready.class.getName()).getName();
            Class.forName(Subtitles.class.getName()).getName();
        } catch (ClassNotFoundException e) {
            // A listed class that cannot be found surfaces as an unchecked exception during class
            // initialization.
            throw new RuntimeException(e);
        }
    }
}
