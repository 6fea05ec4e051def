/*
 * Keeps a global registry of content formats that fills itself as a side effect of class loading.
 * Each constructor call builds the full name from the content type prefix plus a suffix, then adds
 * the instance to FORMATS, FORMATS_BY_NAME and the type's ContentFormats. initContentFormats
 * forces every format subclass to load, and their static blocks create the instances. Both this
 * class's and ContentType's static initializers call it, so touching either one fills the registry
 * before fromName looks names up.
 */
package ru.valvonex.models.format;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ru.valvonex.utils.Assert;

public abstract class ContentFormat implements ContentFormatBased, Serializable {
    public static final HashSet<ContentFormat> FORMATS = new HashSet<>();
    public static final HashMap<String, ContentFormat> FORMATS_BY_NAME = new HashMap<>();
	/**
	 * A read-only view over FORMATS, so it reflects formats added later.
	 */
	public static final Set<ContentFormat> VALUES_FORMATS = Collections.unmodifiableSet(FORMATS);
    /**
     * Full name, which is the prefix plus the suffix: ContentType.MP4 with "HD1080" gives
     * "MP4-HD1080".
     */
    public final String Name;

    // Loads every format class so that its instances register themselves
    public static void initContentFormats() {
        // Class.forName initializes each class, running its static block that constructs and
        // registers its instances. A class that is already initialized is not run again, so
        // repeated calls add nothing.
        try {
            Class.forName(DashSingle.class.getName());
            Class.forName(DashWidevineSingle.class.getName());
            Class.forName(DashPlayreadySingle.class.getName());
            Class.forName(DashAdaptive.class.getName());
            Class.forName(DashWidevineAdaptive.class.getName());
            Class.forName(DashPlayreadyAdaptive.class.getName());
            Class.forName(Mp4.class.getName());
            Class.forName(Hls.class.getName());
            Class.forName(HlsAes.class.getName());
            Class.forName(HlsVcas.class.getName());
            Class.forName(Widevine.class.getName());
            Class.forName(WidevineAdaptive.class.getName());
            Class.forName(Dash.class.getName());
            Class.forName(DashHevc.class.getName());
            Class.forName(DashHevcDd.class.getName());
            Class.forName(DashWidevine.class.getName());
            Class.forName(DashPlayready.class.getName());
            Class.forName(Subtitles.class.getName());
        } catch (ClassNotFoundException e) {
	        // A missing class surfaces as an unchecked exception.
	        throw new RuntimeException(e);
        }
    }

    static {
        // This must stay below the field declarations. Subclass constructors run from here and add
        // to FORMATS and FORMATS_BY_NAME, which must already be assigned.
        initContentFormats();
    }

    @SuppressWarnings("UnusedDeclaration")
    public ContentFormat(ContentType contentType, String name) {
        // contentType is required because both its Prefix and its ContentFormats are used below.
        Assert.assertNotNull(contentType);
        // A null name gives the bare prefix; for example, a subtitles format with type SRT is
        // named "SRT".
        Name = contentType.Prefix + (name == null ? "" : name);
        FORMATS.add(this);
        // A later format with the same full name replaces the earlier one in this map, while both
        // stay in FORMATS.
        FORMATS_BY_NAME.put(Name, this);
        contentType.ContentFormats.add(this);
    }

    public static ContentFormat fromName(String format) {
        // Matches the exact full name and returns null for any name not registered.
        return FORMATS_BY_NAME.get(format);
    }

    @Override
    public final String toString() {
        return Name;
    }

    @Override
    public final ContentFormat getContentFormat() {
        return this;
    }

    /**
     * The adaptive prefixes have no trailing dash, so ADAPTIVE with "HD720" yields
     * "VODDASH-ABRHD720".
     */
    public enum ContentType {
        SINGLE_BITRATE("VODDASH-"),
        SINGLE_BITRATE_WIDEVINE("VODDASH-MDRM-"),
        SINGLE_BITRATE_PLAYREADY("VODDASH-PR-"),
        ADAPTIVE("VODDASH-ABR"),
        ADAPTIVE_WIDEVINE("VODDASH-MDRM-ABR"),
        ADAPTIVE_PLAYREADY("VODDASH-PR-ABR"),
        MP4("MP4-"),
        HLS_NODRM("HLS-NODRM-"),
        HLS_AES("HLS-AES-"),
        HLS_VCAS("HLS-VCAS-"),
        WIDEVINE("WIDEVINE-"),
        DASH("DASH-"),
        DASH_HEVC("DASH-HEVC-"),
        DASH_HEVC_DD("DASH-HEVC-DD-"),
        DASH_WIDEVINE("DASH-MDRM-"),
        DASH_PLAYREADY("DASH-PR-"),
        SRT("SRT"),
        WEBVTT("WEBVTT"),
        /**
         * Uses the no-argument constructor, so its Prefix is null.
         */
        UNKNOWN;

        ContentType() {
            this(null);
        }

        public final Collection<ContentFormat> ContentFormats = new HashSet<>();
        public final String Prefix;

        static {
            // Loading ContentType first also fills the registry. The enum constants, with their
            // ContentFormats sets, already exist when this runs.
            ContentFormat.initContentFormats();
        }

        ContentType(String prefix) {
            Prefix = prefix;
        }
    }
}
